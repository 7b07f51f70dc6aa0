/*
 * Starts loading the next page of the category list when scrolling reaches the end, passing a
 * callback that reaches the activity through this listener.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.AbsListView;

class DuobaoCateScrollListener implements AbsListView.OnScrollListener {
  final DuobaoCateActivity activity;

  DuobaoCateScrollListener(DuobaoCateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Load the next page once the last item is fully visible
      if (firstVisibleItem + visibleItemCount >= totalItemCount) {
          // Child indices start at the first visible position, so last minus first picks the last
          // visible child; for example, positions 20 to 25 give child 5.
          View lastChild = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
          if (null != lastChild && lastChild.getBottom() <= view.getBottom()) {
              // The isLoading check stops repeated scroll events from starting overlapping loads,
              // and the end-text footer is hidden while one is running.
              if (!this.activity.adapter.isLoading()) {
                  this.activity.footerEndText.setVisibility(View.VISIBLE);
                  this.activity.adapter.loadMore(new DuobaoCateLoadMoreCallback(this));
              } else {
                  this.activity.footerEndText.setVisibility(View.GONE);
              }
          }
      }
}

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
