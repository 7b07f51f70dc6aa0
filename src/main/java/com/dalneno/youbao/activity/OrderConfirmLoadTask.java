/*
 * Fetches the user's present coins and posts the outcome to the main thread: the first reward is
 * applied, while a null first entry or an empty list resets the coupon state.
 */
package com.dalneno.youbao.activity;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.model.Reward;
import com.dalneno.youbao.net.YoubaoApi;

class OrderConfirmLoadTask implements Runnable {
  final OrderConfimActivity activity;

  OrderConfirmLoadTask(OrderConfimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ApiResponse response = YoubaoApi.getPresentCoins();
    // A null or failed response posts nothing, so the coupon fields keep their current values.
    if(response != null && response.getStatus().isSuccess()) {
      if(response.items.size() > 0) {
        Reward reward = (Reward)response.items.get(0);
        if(reward != null) {
          CommonApp.postToMainThread(new OrderConfirmApplyCouponTask(this, reward));
        } else {
          CommonApp.postToMainThread(new OrderConfirmResetTask(this));
        }
      } else {
        CommonApp.postToMainThread(new OrderConfirmResetTaskB(this));
      }
    }

  }
}
