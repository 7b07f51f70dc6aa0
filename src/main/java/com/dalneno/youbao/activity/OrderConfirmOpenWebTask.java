/*
 * Shows the order result page on the main thread: sends message 0 to the activity's static
 * handler, then opens CommonWebActivity with the fetched URL.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;

class OrderConfirmOpenWebTask implements Runnable {
  final String url;
  final OrderConfirmPayTask outer;

  OrderConfirmOpenWebTask(OrderConfirmPayTask outer, String url) {
    this.outer = outer;
    this.url = url;
  }

  @Override
  public void run() {
    OrderConfimActivity.handler.sendEmptyMessage(0);
    Intent intent = new Intent();
    intent.setClass(this.outer.context, CommonWebActivity.class);
    // The context here is the application context, and starting an activity from outside an
    // activity requires the new-task flag.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("title", "");
    intent.putExtra("url", this.url);
    this.outer.context.startActivity(intent);
  }
}
