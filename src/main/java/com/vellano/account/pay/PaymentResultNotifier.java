/*
 * Holds the single pending result callback and posts PaymentResultTask on the given handler, so
 * delivery runs on that handler's thread.
 */
package com.vellano.account.pay;

import android.app.Activity;
import android.os.Handler;

public class PaymentResultNotifier
{
    /**
     * Set by PaymentLauncher.launch and cleared by PaymentResultTask after one delivery.
     */
    public static PaymentResultCallback callback = null;
    
    public static void notifyResult(Activity activity, Handler handler, int resultCode, String content,
            String orderId)
    {
        handler.post(new PaymentResultTask(activity, resultCode, content, orderId));
    }
    
    public static void clearCallback()
    {
        callback = null;
    }
}
