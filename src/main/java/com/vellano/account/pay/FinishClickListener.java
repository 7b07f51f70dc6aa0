/*
 * Closes the payment success screen when the finish button is tapped.
 */
package com.vellano.account.pay;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PaymentSuccessActivity activity;
    
    FinishClickListener(PaymentSuccessActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
