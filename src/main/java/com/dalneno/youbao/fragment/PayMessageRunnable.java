/*
 * Shows a payment result message as a toast on the main thread. It uses the context held by the
 * PayTaskRunnable behind the callback.
 */
package com.dalneno.youbao.fragment;

import com.dalneno.commonlib.util.AppUtil;

class PayMessageRunnable implements Runnable {
    final PayResultCallback callback;
    final String message;


    PayMessageRunnable(PayResultCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        AppUtil.showToast(this.callback.payTask.context, this.message + "");
    }
}
