/*
 * Drives loading on scroll for MainFragment's list. When the last row is fully on screen, it shows
 * the footer spinner and starts adapter.loadMore, unless a load is already running.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.AbsListView;

class MainScrollListener implements AbsListView.OnScrollListener {
    final MainFragment fragment;

    MainScrollListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first 10, visible 5 and total 15 give 15 >= 15, so the end of the list is
        // reached.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            // The child index is the last position minus the first, because only on-screen rows
            // are children. The row's bottom must not pass the list's bottom.
            View lastItem = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
            if (lastItem != null && lastItem.getBottom() <= view.getBottom()) {
                if (this.fragment.adapter.isLoading()) {
                    this.fragment.footerLoadingView.setVisibility(View.GONE);
                } else {
                    this.fragment.footerLoadingView.setVisibility(View.VISIBLE);
                    this.fragment.adapter.loadMore(new MainScrollLoadCallback(this));
                }
            }
        }
    }
}
