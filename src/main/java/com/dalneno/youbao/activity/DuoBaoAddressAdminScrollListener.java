/*
 * Asks the address-admin adapter for another page once the user has scrolled to the end of the
 * list. It then shows the bottom hint and passes a DuoBaoAddressAdminLoadCallback built on this
 * listener, so the callback can reach the activity's views.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.AbsListView;

class DuoBaoAddressAdminScrollListener implements AbsListView.OnScrollListener {
    final DuoBaoAddressAdminActivity activity;

    DuoBaoAddressAdminScrollListener(DuoBaoAddressAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True only when the last adapter item is among the visible rows, e.g. first 10, visible
        // 5, total 15.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            // getChildAt counts attached children, not adapter positions, so the absolute position
            // is turned into a child index; positions 10 to 14 visible give index 4.
            int lastVisiblePosition = view.getLastVisiblePosition() - view.getFirstVisiblePosition();
            View lastVisibleChild = view.getChildAt(lastVisiblePosition);
            if (lastVisibleChild == null) {
                return;
            }
            if (lastVisibleChild.getBottom() <= view.getBottom()) {
                // The list comes in one batch: no page is asked for before the first has come.
                if (!activity.adapter.isLoading() && activity.adapter.getCount() > 0) {
                    activity.footerBottomHint.setVisibility(View.VISIBLE);
                    activity.adapter.loadMore(new DuoBaoAddressAdminLoadCallback(this));
                    return;
                }
                // Reached while a load is running or the adapter is empty, so no second request is
                // made.
                activity.footerBottomHint.setVisibility(View.GONE);
                return;
            }
        }
    }
}
