/*
 * Runs on the main thread after a paid order is created: stores the order id and extra info on the
 * activity, then starts the payment flow with the chosen pay type, the amount, the progress dialog
 * and the activity's pay callback.
 */
package com.dalneno.youbao.activity;

import com.vellano.account.pay.flow.PayLauncher;
import com.dalneno.youbao.model.OrderInfo;

class OrderConfirmBalancePayResultTask implements Runnable {
  final OrderInfo info;
  final OrderConfirmBalancePayTask outer;

  OrderConfirmBalancePayResultTask(OrderConfirmBalancePayTask outer, OrderInfo info) {
    this.outer = outer;
    this.info = info;
  }

  @Override
  public void run() {
    this.outer.outer.activity.orderId = this.info.getOrderId();
    this.outer.outer.activity.orderExtra = this.info.getExtraInfo();
    PayLauncher.startPayment(this.outer.outer.activity, OrderConfimActivity.handler, this.outer.outer.activity.selectedPayType, this.info.getOrderId(), this.outer.outer.activity.productName, this.outer.outer.activity.productName, this.outer.outer.activity.payAmount, this.info.getExtraInfo(), this.outer.outer.activity.progressDialog, this.outer.outer.activity.payCallback);
  }
}
