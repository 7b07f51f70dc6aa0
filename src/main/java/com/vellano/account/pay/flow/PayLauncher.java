/*
 * Starts a payment and interprets the payment screen's result. startPayment records the result
 * callback and queues an OrderTask on a cached executor. The activity later forwards its
 * onActivityResult data to handleResult, which maps the returned string to a numeric code for
 * PaymentResultNotifier.
 */
package com.vellano.account.pay.flow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.dalneno.commonlib.util.TaskExecutor;
import com.vellano.account.pay.PaymentResultCallback;
import com.vellano.account.pay.PaymentResultNotifier;
import com.solvelia.account.R;

public class PayLauncher {
	public static void handleResult(Handler handler,int requestCode, int resultCode,
							Intent data,Activity act,String orderSerial,String goodName,int payType)
	{
        // 1001 is the request code that WxPayTask uses when it starts the payment activity.
        if (requestCode  ==    1001 && resultCode  ==  Activity.RESULT_OK)
        {	
            /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
             */
            String str = data.getExtras().getString("pay_result");
            
            // Mapping is case-insensitive: success 0, fail 1, cancel 2, invalid 3, and any other
            // or missing string -1.
            int result = -1;
            if( "success".equalsIgnoreCase(str) ) { 
            	result = 0;
            }else if( "fail".equalsIgnoreCase(str) ) {
            	result = 1;    
            }else if( "cancel".equalsIgnoreCase(str) ){ 
            	result = 2;
            }else if( "invalid".equalsIgnoreCase(str) ){ 
            	result = 3;
            }else {
            	result = -1;
            } 
             
            PaymentResultNotifier.notifyResult(act,handler, result,orderSerial,goodName);
        }else
        {
        	// Any other request code or a result other than RESULT_OK only shows the generic error
        	// toast; no result is passed to the notifier.
        	Toast.makeText(act,R.string.payment_error, Toast.LENGTH_LONG).show();
        }
	}
	
	public static void startPayment(Activity act,Handler h,int payType, 
				String orderSerial,String goodName, String goodEx, float amount,
				String userId,ProgressDialog dialog, PaymentResultCallback prc) 
	{	
		// The callback is kept in a static field that OrderTask reads later, so each call replaces
		// the previous one; null makes errors appear as toasts.
		PaymentResultNotifier.callback = prc;
		// userId is passed in the orderSign position, so it is sent to the server as OrderSign.
		TaskExecutor.executeCached(new OrderTask(act, h, dialog, payType, orderSerial, userId, goodName, goodEx, amount));
	}
}
