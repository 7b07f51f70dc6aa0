/*
 * Runs on the main thread when a zero-amount order fails: shows a toast and sends message 0 to the
 * activity's static handler, as the success path also does.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.push2.NotificationHelper;

class OrderConfirmPayFailTask implements Runnable {
  final OrderConfirmPayTask outer;

  OrderConfirmPayFailTask(OrderConfirmPayTask outer) {
    this.outer = outer;
  }

  @Override
  public void run() {
    NotificationHelper.showToast(this.outer.context, "");
    OrderConfimActivity.handler.sendEmptyMessage(0);
  }
}
