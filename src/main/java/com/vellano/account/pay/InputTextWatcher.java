package com.vellano.account.pay;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the typed amount cell of the recharge grid (the item labelled "-1"; the cell's layout
 * keeps it to 5 digits): the typed number becomes the amount to pay.
 */
class InputTextWatcher implements TextWatcher {
    final PaymentActionActivity activity;

    InputTextWatcher(PaymentActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.deselectItem();
        activity.updateAmount(TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString()));
    }
}
