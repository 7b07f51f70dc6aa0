/*
 * Delivers a payment outcome on the handler's thread. For code 0, when the resource flag is set,
 * it opens the success screen with the content. It then sets paymentDone, finishes the given
 * activity, and calls the stored callback once before clearing it.
 */
package com.vellano.account.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solvelia.account.R;

final class PaymentResultTask implements Runnable
{
    final Activity activity;
    final int code;
    final String content;
    final String orderId;
    
    PaymentResultTask(Activity activity, int code, String content, String orderId) {
        this.activity = activity;
        this.code = code;
        this.content = content;
        this.orderId = orderId;
    }

    @Override
    public void run()
    {
        Context context = activity.getApplicationContext();
        if (code == 0 && context.getResources().getBoolean(R.integer.payment_success_hint))
        {
            Intent i = new Intent();
            i.setClass(activity, PaymentSuccessActivity.class);
            i.putExtra("pay_content", content);
            activity.startActivity(i);
        }
        // Set whenever this task runs, whatever the code, so PaymentActionActivity closes on its
        // next resume even when a different activity is finished here.
        PaymentActionActivity.paymentDone = true;
        activity.finish();
        if (PaymentResultNotifier.callback != null)
        {
            PaymentResultNotifier.callback.onPaymentResult(code, orderId);
            // Clearing after the call keeps a later result from reaching the same callback.
            PaymentResultNotifier.clearCallback();
        }
    }
}
