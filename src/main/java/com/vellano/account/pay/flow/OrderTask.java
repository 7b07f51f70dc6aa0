/*
 * Runs on a background executor to create a payment order on the server and hands every outcome
 * back to the UI thread through the task's Handler. It posts the order fields and partner id as
 * JSON; on success the returned PayParam goes to WxPayTask, which launches the payment screen.
 * Failures go either to the callback held in PaymentResultNotifier or to a toast. Each path
 * dismisses the shared progress dialog.
 */
package com.vellano.account.pay.flow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import com.vellano.account.util.HttpClient2;
import com.vellano.account.util.HttpResponse;
import com.vellano.account.pay.PaymentResultNotifier;
import com.solvelia.account.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class OrderTask implements Runnable{
	final Activity activity;
	final Handler handler;
	final ProgressDialog dialog;
	final int payType;
	final String orderSerial;
	final String orderSign;
	final String goodName;
	final String goodEx;
	final float amount;
	
	OrderTask(Activity activity, Handler handler, ProgressDialog dialog, int payType, String orderSerial, String orderSign, String goodName, String goodEx, float amount) {
		super();
		this.activity = activity;
		this.handler = handler;
		this.dialog = dialog;
		this.payType = payType;
		this.orderSerial = orderSerial;
		this.orderSign = orderSign;
		this.goodName = goodName;
		this.goodEx = goodEx;
		this.amount = amount;
	}
	@Override
	public void run() {
		try
		{
			// Without network the error always goes through ErrorToastTask, even when a callback
			// is registered.
			if (!HttpClient2.isNetworkAvailable(activity))
			{
				handler.post(new ErrorToastTask(this, new HttpResponse(false, null, activity.getString(R.string.net_error))));
				return;
			}
            int partnerId = activity.getResources().getInteger(R.integer.payment_app_id);
			JSONObject js = new JSONObject();
			js.put("PayType",payType);
			js.put("PartnerId", partnerId);
			js.put("PartnerOdSerial",orderSerial);
			js.put("OrderSign",orderSign);
			js.put("GoodName",goodName);
			js.put("GoodEx",goodEx);
			// The amount is sent as the string form of the float, for example 9.9f becomes "9.9".
			js.put("Amount",""+amount);

			String data = js.toString();
			Map<String,String> h = new HashMap<String,String>();
			String url = "https://payapi.example/pay/InitOrder";
			HttpClient2 client = new HttpClient2(url);
			HttpClient2.fillHeaders(h, activity, data);
			HttpResponse result = client.request(h, data,6);
			if (result.isSuccess())
			{
				data = result.getBody();
				js = new JSONObject(data);
				// getString throws when PayParam is missing, which is handled by the catch below.
				String charge = js.getString("PayParam");
				
				handler.post(new WxPayTask(this,charge));
			}else{
				// The callback path dismisses the dialog and reports result code 1 directly on
				// this worker thread instead of posting through the handler.
				if( PaymentResultNotifier.callback != null ) {
					dialog.dismiss(); 
					PaymentResultNotifier.callback.onPaymentResult(1,result.getErrorMessage());
				}else{
					handler.post(new ErrorToastTask(this,result));
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
			// The exception text is captured in a final local so the posted Runnable can show or
			// report it on the UI thread.
			final String msg = ex.toString();
			handler.post(new Runnable(){
				@Override
				public void run() {
					dialog.dismiss();
					if( PaymentResultNotifier.callback != null ) {
						PaymentResultNotifier.callback.onPaymentResult(1,msg);
					}else{
						Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}
}
