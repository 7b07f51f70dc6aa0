package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DuoBaoPrizedRecordRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
  final DuoBaoPrizedRecordActivity activity;

  DuoBaoPrizedRecordRefreshListener(DuoBaoPrizedRecordActivity paramDuoBaoPrizedRecordActivity)
  {
    this.activity = paramDuoBaoPrizedRecordActivity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    this.activity.prizedAdapter.refresh(new DuoBaoPrizedRecordRefreshCallback(this, paramPullToRefreshBase));
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
  }
}
