/*
 * Handles a buy pick by logging the analytics event, then either starting login or launching the
 * order screen for the item and closing the detail activity.
 */
package com.dalneno.youbao.activity;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.youbao.login.LoginBroadcaster;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.push2.OrderLauncher;
import com.dalneno.youbao.widget.BetNumPickerItemListener;

class GoodsDetailBuyListener implements BetNumPickerItemListener {
  final GoodsDetailActivity activity;

  GoodsDetailBuyListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemPicked(CartItem item, int count) {
    Analytics.onEvent(this.activity.context, 10000206, "");
    // Without a logged-in account the detail screen stays open and no order is launched on this
    // call.
    if(!AccountManager.getInstance().isLoggedIn()) {
      AccountManager.getInstance().login(this.activity.context, new LoginBroadcaster(this.activity.context));
    } else {
      OrderLauncher.launchOrderForGoods(this.activity.context, item);
      this.activity.finish();
    }
  }
}
