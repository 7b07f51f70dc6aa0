/*
 * Handles the submit tap on the recharge screen. An amount of 0 shows a toast and starts no
 * payment. Otherwise the progress dialog is shown and PayLauncher.startPayment receives the order,
 * channel, amount, sign, dialog and stored callback. The analytics event is sent on every tap, on
 * both paths.
 */
package com.vellano.account.pay;

import android.view.View;
import android.widget.Toast;

import com.vellano.account.pay.flow.PayLauncher;
import com.solvelia.account.R;
import com.dalneno.commonlib.analytics.Analytics;

class SubmitClickListener implements View.OnClickListener {
    final PaymentActionActivity activity;

    SubmitClickListener(PaymentActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.amount <= 0) {
            Toast.makeText(activity, activity.getString(R.string.payment_wrong_amount), Toast.LENGTH_SHORT).show();
        } else {
            activity.progressDialog.show();

            // The recharge_good_name string is passed as both the item name and the description.
            PayLauncher.startPayment(activity, activity.handler, activity.channelId, activity.orderId,
                    activity.getString(R.string.recharge_good_name), activity.getString(R.string.recharge_good_name),
                    activity.amount, activity.orderSign, activity.progressDialog, PaymentResultNotifier.callback);
        }

        Analytics.onEvent(activity, 10000103, "");
    }
}
