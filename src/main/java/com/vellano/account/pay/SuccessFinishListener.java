/*
 * Click handler that closes the payment success screen by finishing the activity passed to it.
 */
package com.vellano.account.pay;

import android.view.View;

class SuccessFinishListener implements View.OnClickListener {
    SuccessFinishListener(PaymentSuccessActivity activity) {
        this.activity = activity;
    }

    final PaymentSuccessActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
