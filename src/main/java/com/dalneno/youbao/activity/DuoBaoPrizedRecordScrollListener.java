/*
 * Starts loading the next page of the prized-record list when scrolling reaches the end, passing a
 * callback that reaches the activity through this listener.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.AbsListView;

class DuoBaoPrizedRecordScrollListener implements AbsListView.OnScrollListener {
  final DuoBaoPrizedRecordActivity activity;

  DuoBaoPrizedRecordScrollListener(DuoBaoPrizedRecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Load the next page once the last item is fully visible
    if (firstVisibleItem + visibleItemCount >= totalItemCount)
    {
      // Child indices count from the first visible position, so last minus first gives the last
      // visible child; for example, positions 10 to 14 give child 4.
      View lastChild = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
      if ((null != lastChild) && (lastChild.getBottom() <= view.getBottom()))
      {
        // The isLoading check keeps repeated scroll events from starting overlapping loads, and
        // the hint footer is hidden while a load is running.
        if(!this.activity.prizedAdapter.isLoading()){
            this.activity.footerEmptyHint.setVisibility(View.VISIBLE);
            this.activity.prizedAdapter.loadMore(new DuoBaoPrizedRecordLoadMoreCallback(this));
        }else{
            this.activity.footerEmptyHint.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
