/*
 * Single shared entry point for a payment. It stores the result callback in PaymentResultNotifier,
 * then starts PaymentActionActivity with the order id and sign as extras.
 */
package com.vellano.account.pay;

import android.content.Context;
import android.content.Intent;

public class PaymentLauncher
{
    private static PaymentLauncher instance = new PaymentLauncher();
    
    public static PaymentLauncher getInstance()
    {
        return instance;
    }
    
    public void launch(Context context, String orderId, String orderSign,
            PaymentResultCallback callback)
    {
        // Only one callback is held, so a second launch replaces the first.
        PaymentResultNotifier.callback = callback;
        Intent intent = new Intent();
        intent.setClass(context, PaymentActionActivity.class);
        intent.putExtra("pay_order_id", orderId);
        intent.putExtra("pay_order_sign", orderSign);
        // Required by Android when the context passed in is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
