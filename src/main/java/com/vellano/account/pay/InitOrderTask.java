/*
 * Background job that asks the payment server to create an order and routes the outcome back to
 * the UI through handler. run checks connectivity, then builds a JSON body from the constructor
 * fields, the app's payment_app_id resource and the center activity's orderSign, and sends it with
 * headers filled by HttpClient2. A successful reply's PayParam string goes to WeChatPayTask, and a
 * missing network or failed response goes to ErrorToastTask. Those posted tasks read dialog and
 * activity from this object, so network work stays here and UI work runs on the handler's thread.
 */
package com.vellano.account.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.vellano.account.util.HttpClient2;
import com.vellano.account.util.HttpResponse;
import com.solvelia.account.R;

import java.util.HashMap;

import org.json.JSONObject;

class InitOrderTask implements Runnable {

    final PaymentCenterActivity centerActivity;
    final Activity activity;
    final Handler handler;
    final ProgressDialog dialog;
    final int payType;
    final String orderSerial;
    final String goodName;
    final String goodEx;
    final float amount;

    InitOrderTask(PaymentCenterActivity centerActivity, Activity activity, Handler handler, ProgressDialog dialog, int payType, String orderSerial,
                  String goodName, String goodEx, float amount) {
        this.centerActivity = centerActivity;
        this.activity = activity;
        this.handler = handler;
        this.dialog = dialog;
        this.payType = payType;
        this.orderSerial = orderSerial;
        this.goodName = goodName;
        this.goodEx = goodEx;
        this.amount = amount;
    }

    @Override
    public void run() {
        try {
            // When offline, no request is made; a failed HttpResponse carrying the net_error
            // string is built so it takes the same error path as a server failure.
            if (!HttpClient2.isNetworkAvailable(activity)) {
                handler.post(new ErrorToastTask(this, new HttpResponse(false, null, activity.getString(R.string.net_error))));
            } else {
                int partnerId = activity.getResources().getInteger(R.integer.payment_app_id);

                JSONObject object = new JSONObject();
                object.put("PayType", payType);
                object.put("PartnerId", partnerId);
                object.put("PartnerOdSerial", orderSerial);
                object.put("OrderSign", centerActivity.orderSign);
                object.put("GoodName", goodName);
                object.put("GoodEx", goodEx);
                // Amount is sent as text made by float concatenation, so for example 6.0f becomes
                // "6.0".
                object.put("Amount", amount + "");

                String body = object.toString();
                String api = "https://api.example/pay/InitOrder";

                HashMap<String, String> headers = new HashMap<String, String>();
                HttpClient2 httpClient = new HttpClient2(api);
                // fillHeaders receives the finished body, so the JSON must be complete before this
                // call.
                HttpClient2.fillHeaders(headers, activity, body);
                HttpResponse httpResponse = httpClient.request(headers, body, 6);
                if (httpResponse.isSuccess()) {
                    String responseStr = httpResponse.getBody();
                    // Invalid JSON or a missing PayParam throws into the catch below, which only
                    // prints the stack trace and posts nothing to the handler.
                    JSONObject responseObj = new JSONObject(responseStr);
                    String payParam = responseObj.getString("PayParam");
                    handler.post(new WeChatPayTask(this, payParam));
                } else {
                    handler.post(new ErrorToastTask(this, httpResponse));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
