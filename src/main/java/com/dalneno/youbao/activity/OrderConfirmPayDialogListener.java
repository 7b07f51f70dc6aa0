/*
 * Handles the pay dialog's confirm button: logs an event, shows a cancelable progress dialog, then
 * hands one of two tasks to TaskExecutor.executeCached depending on whether anything is left to
 * pay.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.util.TaskExecutor;

class OrderConfirmPayDialogListener implements DialogInterface.OnClickListener {
  final OrderConfimActivity activity;

  OrderConfirmPayDialogListener(OrderConfimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Analytics.onEvent(this.activity, 10000212, "");
    final Context appContext = this.activity.getApplicationContext();
    this.activity.progressDialog.setCancelable(true);
    this.activity.progressDialog.show();
    // A zero amount clears the cart state, submits through OrderConfirmPayTask and disables the
    // pay options; any other amount goes through OrderConfirmBalancePayTask to reach payment.
    if(this.activity.payAmount == 0.0F) {
      EventCenter.getInstance().notifyListeners("CART_CLEAR_STATE", (Bundle)null);
      TaskExecutor.executeCached(new OrderConfirmPayTask(this, appContext));
      this.activity.setOptionsEnabled(false);
    } else {
      TaskExecutor.executeCached(new OrderConfirmBalancePayTask(this, appContext));
    }

  }
}
