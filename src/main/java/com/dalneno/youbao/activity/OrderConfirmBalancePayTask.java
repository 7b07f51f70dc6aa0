/*
 * Submits an order that still has an amount to pay, with order type 1, and hands the result to the
 * main thread: OrderConfirmBalancePayResultTask starts payment on success, and
 * OrderConfirmFinishTask is posted otherwise.
 */
package com.dalneno.youbao.activity;

import android.content.Context;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.model.OrderInfo;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.HashMap;
import java.util.Map;

class OrderConfirmBalancePayTask implements Runnable {
  final Context context;
  final OrderConfirmPayDialogListener outer;

  OrderConfirmBalancePayTask(OrderConfirmPayDialogListener outer, Context context) {
    this.outer = outer;
    this.context = context;
  }

  @Override
  public void run() {
    // The order text is the rounded amount, e.g. 12.6 becomes "13"; the result task later passes
    // the same text on to the payment.
    this.outer.activity.productName = Math.round(this.outer.activity.payAmount) + "";
    Map params = new HashMap();
    // -1 means no coupon is selected, so no coupon id is sent.
    if(this.outer.activity.hongbaoId != -1L) {
      params.put("UserPresentCoinId", Long.valueOf(this.outer.activity.hongbaoId));
    }

    params.put("ChannelId", CommonApp.getChannelId());
    ApiResponse response = GoodsOrderApi.submitOrder(this.outer.activity.userId, this.outer.activity.productName, 1, this.outer.activity.paramList, params);
    if(response.getStatus().isSuccess() && response.items.size() > 0) {
      OrderInfo orderInfo = (OrderInfo)response.items.get(0);
      CommonApp.postToMainThread(new OrderConfirmBalancePayResultTask(this, orderInfo));
    } else {
      CommonApp.postToMainThread(new OrderConfirmFinishTask(this));
    }

  }
}
