package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DuoBaoPrizedRecordRefreshListener implements com.handmark.pulltorefresh.library.n {
  final DuoBaoPrizedRecordActivity activity;

  DuoBaoPrizedRecordRefreshListener(DuoBaoPrizedRecordActivity paramDuoBaoPrizedRecordActivity)
  {
    this.activity = paramDuoBaoPrizedRecordActivity;
  }

  @Override
  public void a(PullToRefreshBase paramPullToRefreshBase)
  {
    this.activity.prizedAdapter.refresh(new DuoBaoPrizedRecordRefreshCallback(this, paramPullToRefreshBase));
  }

  @Override
  public void b(PullToRefreshBase paramPullToRefreshBase)
  {
  }
}
