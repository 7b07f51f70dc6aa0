/*
 * Row holder for the amount list; plain rows fill only titleView and the editable row fills only
 * editText.
 */
package com.vellano.account.pay;

import android.widget.EditText;
import android.widget.TextView;

public class UnitViewHolder {
    final PaymentActionActivity activity;
    public TextView titleView;
    public EditText editText;

    public UnitViewHolder(PaymentActionActivity activity) {
        this.activity = activity;
    }
}
