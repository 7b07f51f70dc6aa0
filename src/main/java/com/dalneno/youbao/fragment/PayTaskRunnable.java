/*
 * Starts a payment through PaymentLauncher with the pay type and parameters from PayInfo. It
 * passes a PayResultCallback that keeps this task, so the result handler can reach the task's
 * context and order id.
 */
package com.dalneno.youbao.fragment;

import android.content.Context;

import com.dalneno.youbao.model.PayInfo;
import com.vellano.account.pay.PaymentLauncher;

final class PayTaskRunnable implements Runnable {
    final Context context;
    final PayInfo payInfo;
    final String orderId;

    PayTaskRunnable(Context context, PayInfo payInfo, String orderId) {
        this.context = context;
        this.payInfo = payInfo;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        PaymentLauncher.getInstance().launch(this.context, this.payInfo.getPayType(), this.payInfo.getPayParams(),
                new PayResultCallback(this));
    }
}
