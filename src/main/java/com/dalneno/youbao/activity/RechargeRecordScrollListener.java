/*
 * Starts a load-more on the recharge record list when scrolling reaches the last row and the
 * adapter is idle, and shows noMoreView while that load runs.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.AbsListView;

class RechargeRecordScrollListener implements AbsListView.OnScrollListener {

    final RechargeRecordActivity activity;

    RechargeRecordScrollListener(final RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True once the visible window reaches the end, e.g. first 20 plus 4 visible with 24 total
        // gives 24 >= 24.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            // getChildAt takes an index among the attached children, so the last visible position
            // minus the first gives the last child's index.
            View lastVisibleChild = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
            if (lastVisibleChild != null && lastVisibleChild.getBottom() <= view.getBottom()) {
                // onScroll fires repeatedly at the end, so this idle check keeps each event from
                // calling loadMore again; while busy noMoreView is hidden instead.
                if (!activity.adapter.isLoading()) {
                    activity.noMoreView.setVisibility(View.VISIBLE);
                    activity.adapter.loadMore(new RechargeRecordLoadMoreCallback(this));
                } else {
                    activity.noMoreView.setVisibility(View.GONE);
                }
            }
        }
    }
}
