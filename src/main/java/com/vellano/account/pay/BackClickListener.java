/*
 * Closes the payment screen when the back control is tapped, without starting a payment.
 */
package com.vellano.account.pay;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PaymentActionActivity activity;
    
    BackClickListener(PaymentActionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
