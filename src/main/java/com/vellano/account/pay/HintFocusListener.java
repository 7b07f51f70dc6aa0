/*
 * Focus listener that hides an EditText's hint while the field has focus and restores it when
 * focus leaves, keeping the hint in the view's tag between the two events.
 */
package com.vellano.account.pay;

import android.view.View;
import android.widget.EditText;

class HintFocusListener implements View.OnFocusChangeListener {
    final PaymentUnitAdapter adapter;

    HintFocusListener(PaymentUnitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Views that are not EditText pass through both branches untouched.
        if (hasFocus) {
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                // The tag holds the hint until focus is lost; if the tag is null on blur, an empty
                // hint is set instead.
                v.setTag(editText.getHint());
                editText.setHint("");
            }
        } else {
            if (v instanceof EditText) {
                ((EditText) v).setHint(v.getTag() == null ? "" : v.getTag().toString());
            }
        }
    }
}
