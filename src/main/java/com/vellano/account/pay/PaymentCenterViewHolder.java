/*
 * Holder kept in a payment center row's tag so that rebinding does not look up the icon and title
 * views again.
 */
package com.vellano.account.pay;

import android.widget.ImageView;
import android.widget.TextView;

public class PaymentCenterViewHolder {
    final PaymentCenterActivity activity;

    public ImageView icon;
    public TextView titleView;

    public PaymentCenterViewHolder(PaymentCenterActivity activity) {
        this.activity = activity;
    }
}
