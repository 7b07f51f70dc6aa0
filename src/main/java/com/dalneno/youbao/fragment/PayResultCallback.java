/*
 * Receives the result of a payment started by PayTaskRunnable and reacts by result code, using the
 * task's context and order id.
 */
package com.dalneno.youbao.fragment;

import android.os.Bundle;

import com.vellano.account.pay.PaymentResultCallback;
import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.event.EventCenter;

class PayResultCallback implements PaymentResultCallback {
    final PayTaskRunnable payTask;

    PayResultCallback(PayTaskRunnable payTask) {
        this.payTask = payTask;
    }

    @Override
    public void onPaymentResult(int resultCode, String message) {
        // Code 1 toasts the message on the main thread, then calls fetchWinnerInfo on the calling
        // thread. Code 0 posts UPDATE_COIN with no bundle. Other codes are ignored.
        switch (resultCode) {
            case 1:
                CommonApp.postToMainThread(new PayMessageRunnable(this, message));
                UserinfoFragment.fetchWinnerInfo(this.payTask.orderId, this.payTask.context);
                return;
            case 0:
                EventCenter.post("UPDATE_COIN", (Bundle) null);
                return;
            default:
                return;
        }
    }
}
