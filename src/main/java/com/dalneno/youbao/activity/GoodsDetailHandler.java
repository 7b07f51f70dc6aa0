/*
 * Applies the outcome of a detail load on the handler's thread: message 0 pushes the loaded period
 * into the adapter and header and hides the loading, error and load-more views, while message 1
 * swaps the loading view for the network error view.
 */
package com.dalneno.youbao.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GoodsDetailHandler extends Handler {
  final GoodsDetailActivity activity;

  GoodsDetailHandler(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    // While stateLock is null every message is a no-op, so results arriving then change no views.
    if(this.activity.stateLock != null) {
      // 0: detail loaded, 1: loading failed
      switch(message.what) {
        case 0:
          this.activity.adapter.setPeriodId(this.activity.periodId);
          this.activity.headerView.setPeriod(this.activity.goodsDetail);
          this.activity.headerView.setPeriodId(this.activity.periodId);
          this.activity.headerView.refresh();
          this.activity.adapter.refresh(null);
          this.activity.updateBottomBar();
          // Ends any pull-to-refresh gesture in progress once the new data is shown.
          this.activity.ptrGoodsDetail.onRefreshComplete();
          this.activity.loadMoreView.setVisibility(View.GONE);
          this.activity.viewLoading.setVisibility(View.GONE);
          this.activity.viewNeterrorSetting.setVisibility(View.GONE);
          break;
        case 1:
          this.activity.viewLoading.setVisibility(View.GONE);
          this.activity.viewNeterrorSetting.setVisibility(View.VISIBLE);
          break;
        default:
          break;
      }
    }
  }
}
