/*
 * After a balance payment, shows a toast through the notification helper, sends message 0 to the
 * confirm activity's static handler, and finishes the activity reached through the pay task's
 * outer object.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.push2.NotificationHelper;

class OrderConfirmFinishTask implements Runnable {

    final OrderConfirmBalancePayTask activity;

    OrderConfirmFinishTask(final OrderConfirmBalancePayTask activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NotificationHelper.showToast(activity.context, "");
        OrderConfimActivity.handler.sendEmptyMessage(0);
        activity.outer.activity.finish();
    }

}
