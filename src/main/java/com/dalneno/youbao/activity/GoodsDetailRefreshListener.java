package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class GoodsDetailRefreshListener implements n {
  final GoodsDetailActivity activity;

  GoodsDetailRefreshListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(PullToRefreshBase refreshView) {
    this.activity.loadGoodsDetail();
  }

  @Override
  public void b(PullToRefreshBase refreshView) {
  }
}
