/*
 * Detects when the detail list is scrolled to its last row and asks the adapter for the next page,
 * logging an analytics event while isRefreshing is false and hiding the footer text when a load is
 * already running.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dalneno.commonlib.analytics.Analytics;

class GoodsDetailScrollListener implements AbsListView.OnScrollListener {
  final GoodsDetailActivity activity;

  GoodsDetailScrollListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    if(firstVisibleItem + visibleItemCount >= totalItemCount) {
      // last child fully visible: the list has been scrolled to its end
      View lastChild = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
      if(lastChild != null && lastChild.getBottom() <= view.getBottom()) {
        if(this.activity.adapter.getCount() > 0 && !this.activity.isRefreshing) {
          Analytics.onEvent(this.activity.context, 10000205, "");
          // Setting the flag stops the event from being logged again on further scrolls while it
          // stays true.
          this.activity.isRefreshing = true;
        }

        // A load already in flight hides the footer and starts no second request.
        if(this.activity.adapter.isLoading()) {
          this.activity.footerTextView.setVisibility(View.GONE);
        } else {
          this.activity.footerTextView.setVisibility(View.VISIBLE);
          this.activity.adapter.loadMore(new GoodsDetailLoadMoreListener(this));
        }

      }
    }
  }
}
