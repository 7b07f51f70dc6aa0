/*
 * Asks the adapter for the next page once the list's last row is fully on screen and no load is
 * running, and toggles a footer loading view around that request.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.AbsListView;

class PrizedRecordScrollListener implements AbsListView.OnScrollListener {

    final PrizedRecordFragment fragment;

    PrizedRecordScrollListener(PrizedRecordFragment prizedRecordFragment) {
        this.fragment = prizedRecordFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This is an early exit unless the last adapter row is visible. For example, first 10 plus
        // visible 8 is less than a total of 20, so rows remain below and nothing happens.
        if (firstVisibleItem + visibleItemCount < totalItemCount) {
            return;
        }

        View lastItemView = null;
        int lastPostion = view.getLastVisiblePosition();
        int firstPosition = view.getFirstVisiblePosition();
        // Child views are indexed from the first visible position, so the last visible row is
        // child number last minus first.
        lastItemView = view.getChildAt(lastPostion - firstPosition);
        if (lastItemView == null)
            return;

        // A load starts only when that row's bottom edge does not pass the list's bottom.
        if (lastItemView.getBottom() > view.getBottom())
            return;

        // While a load is in flight the footer is hidden and no second request is started.
        if (!fragment.adapter.isLoading()) {

            //显示底部加载View
            fragment.footerLoadingEmptyView.setVisibility(View.VISIBLE);
            fragment.adapter.loadMore(new RecordWrapperLoadListener(this));
        } else {
            //隐藏底部加载View
            fragment.footerLoadingEmptyView.setVisibility(View.GONE);
        }
    }
}
