package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DuobaoCateRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
  final DuobaoCateActivity activity;

  DuobaoCateRefreshListener(DuobaoCateActivity paramDuobaoCateActivity)
  {
    this.activity = paramDuobaoCateActivity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    this.activity.adapter.refresh(new DuobaoCateRefreshCallback(this, paramPullToRefreshBase));
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
  }
}
