/*
 * Submits a zero-amount order with order type 2, then fetches its result URL; on success it posts
 * an UPDATE_COIN event and opens that URL through OrderConfirmOpenWebTask, otherwise it posts
 * OrderConfirmPayFailTask.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.os.Bundle;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.model.OrderInfo;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.HashMap;
import java.util.Map;

class OrderConfirmPayTask implements Runnable {
  final Context context;
  final OrderConfirmPayDialogListener outer;

  OrderConfirmPayTask(OrderConfirmPayDialogListener outer, Context context) {
    this.outer = outer;
    this.context = context;
  }

  @Override
  public void run() {
    Map params = new HashMap();
    // -1 marks no coupon, so the coupon id parameter is only sent for a real selection.
    if(this.outer.activity.hongbaoId != -1L) {
      params.put("UserPresentCoinId", Long.valueOf(this.outer.activity.hongbaoId));
    }

    params.put("ChannelId", CommonApp.getChannelId());
    ApiResponse orderResponse = GoodsOrderApi.submitOrder(this.outer.activity.userId, this.outer.activity.productName, 2, this.outer.activity.paramList, params);
    // A failure of either request, or an empty item list from either, falls through to the failure
    // task.
    if(orderResponse.getStatus().isSuccess() && orderResponse.items.size() > 0) {
      ApiResponse urlResponse = GoodsOrderApi.fetchResultUrl(((OrderInfo)orderResponse.items.get(0)).getOrderId(), null);
      if(urlResponse.getStatus().isSuccess() && urlResponse.items.size() > 0) {
        EventCenter.post("UPDATE_COIN", (Bundle)null);
        String resultUrl = (String)urlResponse.items.get(0);
        CommonApp.postToMainThread(new OrderConfirmOpenWebTask(this, resultUrl));
        // Returning here keeps the failure task from being posted as well.
        return;
      }
    }

    CommonApp.postToMainThread(new OrderConfirmPayFailTask(this));
  }
}
