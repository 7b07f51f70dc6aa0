package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.AbsListView;

class DuoBaoPrizedRecordScrollListener implements AbsListView.OnScrollListener {
  final DuoBaoPrizedRecordActivity activity;

  DuoBaoPrizedRecordScrollListener(DuoBaoPrizedRecordActivity paramDuoBaoPrizedRecordActivity)
  {
    this.activity = paramDuoBaoPrizedRecordActivity;
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Load the next page once the last item is fully visible
    if (paramInt1 + paramInt2 >= paramInt3)
    {
      View localView = paramAbsListView.getChildAt(paramAbsListView.getLastVisiblePosition() - paramAbsListView.getFirstVisiblePosition());
      if ((null != localView) && (localView.getBottom() <= paramAbsListView.getBottom()))
      {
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
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
