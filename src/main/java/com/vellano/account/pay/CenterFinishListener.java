/*
 * Click handler that closes the payment center screen by finishing the activity it was built with,
 * whatever view was clicked.
 */
package com.vellano.account.pay;

import android.view.View;

class CenterFinishListener implements View.OnClickListener {
    CenterFinishListener(PaymentCenterActivity activity) {
        this.activity = activity;
    }

    final PaymentCenterActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
