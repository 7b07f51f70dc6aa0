/*
 * Reloads the goods detail on a pull-down gesture through the activity's loadGoodsDetail; the
 * pull-up callback is left empty, so pulling up triggers nothing here.
 */
package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class GoodsDetailRefreshListener implements OnRefreshListener2 {
  final GoodsDetailActivity activity;

  GoodsDetailRefreshListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    this.activity.loadGoodsDetail();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
  }
}
