/*
 * On each pull-down, starts a refresh of the prized-record adapter with a new callback bound to
 * the pulled view; pulling up does nothing.
 */
package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DuoBaoPrizedRecordRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
  final DuoBaoPrizedRecordActivity activity;

  DuoBaoPrizedRecordRefreshListener(DuoBaoPrizedRecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView)
  {
    this.activity.prizedAdapter.refresh(new DuoBaoPrizedRecordRefreshCallback(this, refreshView));
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView)
  {
  }
}
