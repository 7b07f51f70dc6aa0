/*
 * Data for one payment center row: the payment type passed on click, the title text and the icon
 * drawable resource id.
 */
package com.vellano.account.pay;

class PaymentCenterItem {
    final PaymentCenterActivity activity;

    public int type;
    public String title;
    public int iconRes;

    public PaymentCenterItem(PaymentCenterActivity activity,
                             int type, String title, int iconRes) {
        this.activity = activity;
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
    }
}
