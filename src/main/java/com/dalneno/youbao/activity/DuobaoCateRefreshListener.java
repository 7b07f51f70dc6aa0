/*
 * On each pull-down, refreshes the category adapter with a new callback bound to the pulled view;
 * pulling up does nothing.
 */
package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DuobaoCateRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
  final DuobaoCateActivity activity;

  DuobaoCateRefreshListener(DuobaoCateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView)
  {
    this.activity.adapter.refresh(new DuobaoCateRefreshCallback(this, refreshView));
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView)
  {
  }
}
