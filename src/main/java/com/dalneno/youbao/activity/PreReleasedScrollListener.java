/*
 * Starts a load-more on the pre-released list when scrolling reaches the last row and the adapter
 * is idle, and shows the loading footer while that load runs.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.AbsListView;

class PreReleasedScrollListener implements AbsListView.OnScrollListener {

    final PreReleasedActivity activity;

    PreReleasedScrollListener(final PreReleasedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True once the visible window reaches the end, e.g. first 10 plus 5 visible with 15 total
        // gives 15 >= 15.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            // getChildAt takes an index among the attached children, so the last visible position
            // minus the first gives the last child's index.
            View lastVisibleChild = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
            if (lastVisibleChild != null && lastVisibleChild.getBottom() <= view.getBottom()) {
                // onScroll fires repeatedly at the end, so this idle check keeps each event from
                // calling loadMore again; while busy the footer is hidden instead.
                if (!activity.adapter.isLoading()) {
                    activity.footerLoadingHint.setVisibility(View.VISIBLE);
                    activity.adapter.loadMore(new PreReleasedLoadMoreCallback(this));
                } else {
                    activity.footerLoadingHint.setVisibility(View.GONE);
                }
            }
        }
    }
}
