/*
 * Click handler for a payment center row: an amount of zero or less (e.g. 0) only shows the
 * payment_wrong_amount toast; otherwise it shows the progress dialog, stores the row's type as
 * payState and calls startPayment with the activity's order id, item name and amount.
 */
package com.vellano.account.pay;

import android.view.View;
import android.widget.Toast;

import com.solvelia.account.R;

class PaymentCenterClickListener implements View.OnClickListener {
    final PaymentCenterAdapter adapter;
    final PaymentCenterItem item;

    PaymentCenterClickListener(PaymentCenterAdapter adapter, PaymentCenterItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.amount <= 0) {
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.payment_wrong_amount),
                    Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is shown before startPayment so it is already visible when the later
            // result tasks dismiss it.
            adapter.activity.progressDialog.show();
            adapter.activity.payState = item.type;
            adapter.activity.startPayment(
                    adapter.activity, adapter.activity.handler, item.type,
                    adapter.activity.orderId,
                    adapter.activity.itemName,
                    adapter.activity.itemName,
                    adapter.activity.amount,
                    adapter.activity.progressDialog);
        }
    }
}
