/*
 * Per-row cache for the payment method list: the icon, name and checkbox views plus way, the
 * PayInfo last bound to the row, which the click handler selects.
 */
package com.vellano.account.pay;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellano.account.pay.model.PayInfo;

public class PaymentWayViewHolder {
    public ImageView icon;
    public TextView nameView;
    public CheckBox checkBox;

    public PayInfo way;
    final PaymentActionActivity activity;

    public PaymentWayViewHolder(PaymentActionActivity activity) {
        this.activity = activity;
    }
}
