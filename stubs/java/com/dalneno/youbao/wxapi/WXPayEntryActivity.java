package com.dalneno.youbao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Ping++'s payment activity (com.pingplusplus.android.PaymentActivity, which the app
 * reaches under this name; Ping++ is not served here). It takes the charge from the extra
 * com.pingplusplus.android.PaymentActivity.CHARGE and answers at once in "pay_result": "cancel",
 * as nothing is paid ("invalid" without a charge). Only a test's own call to answerNext may make
 * the next answer "success".
 */
public class WXPayEntryActivity extends Activity {

    private static String nextResult;

    public static void answerNext(String result) {
        nextResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = nextResult != null ? nextResult : "cancel";
        nextResult = null;
        if (getIntent().getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE") == null) {
            result = "invalid";
        }
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        setResult(RESULT_OK, data);
        finish();
    }
}
