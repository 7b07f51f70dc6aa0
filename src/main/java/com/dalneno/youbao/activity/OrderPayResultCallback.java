/*
 * Reacts to a payment result code. Code 0 posts the cart-clear and coin-update events and opens
 * the bid result page through a main-thread task. Codes 1 to 3 show a long toast with a failure,
 * cancel or error string.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.vellano.account.pay.PaymentResultCallback;
import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.youbao.R;

class OrderPayResultCallback implements PaymentResultCallback {

    final OrderConfimActivity activity;
    Context context;

    public OrderPayResultCallback(OrderConfimActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onPaymentResult(int resultCode, String batchNo) {
        String resultMsg = "";
        switch (resultCode) {
            case 0: // 成功
                EventCenter.post("CART_CLEAR_STATE", (Bundle) null);
                EventCenter.post("UPDATE_COIN", (Bundle) null);
                CommonApp.postToMainThread(new OpenBidResultTask(this, batchNo));
                // Success returns here, so no toast is shown for it.
                return;
            case 1://失败
                resultMsg = context.getString(R.string.pay_result_fail);
                break;
            case 2:   // 取消
                resultMsg = context.getString(R.string.pay_result_cancel);
                break;
            case 3:// 支付出错
                resultMsg = context.getString(R.string.pay_result_noauth);
                break;
        }

        // A code outside 0 to 3 reaches this toast with resultMsg still at its initial value.
        Toast.makeText(context, resultMsg, Toast.LENGTH_LONG).show();
    }

}
