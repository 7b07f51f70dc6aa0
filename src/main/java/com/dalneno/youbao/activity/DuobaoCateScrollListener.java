package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.AbsListView;

class DuobaoCateScrollListener implements AbsListView.OnScrollListener {
  final DuobaoCateActivity activity;

  DuobaoCateScrollListener(DuobaoCateActivity paramDuobaoCateActivity)
  {
    this.activity = paramDuobaoCateActivity;
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
      // Load the next page once the last item is fully visible
      if (paramInt1 + paramInt2 >= paramInt3) {
          View localView = paramAbsListView.getChildAt(paramAbsListView.getLastVisiblePosition() - paramAbsListView.getFirstVisiblePosition());
          if (null != localView && localView.getBottom() <= paramAbsListView.getBottom()) {
              if (!this.activity.adapter.isLoading()) {
                  this.activity.footerEndText.setVisibility(0);
                  this.activity.adapter.loadMore(new DuobaoCateLoadMoreCallback(this));
              } else {
                  this.activity.footerEndText.setVisibility(8);
              }
          }
      }
}

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
