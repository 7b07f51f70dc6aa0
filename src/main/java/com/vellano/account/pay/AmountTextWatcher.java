/*
 * Watches the custom amount field of PaymentActionActivity. After each edit it may trim a
 * character, then clears the grid selection and pushes the parsed value to updateAmount. An empty
 * field becomes 0. beforeTextChanged records the text that afterTextChanged measures.
 */
package com.vellano.account.pay;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final PaymentActionActivity activity;
    private CharSequence previousText;
    private int selectionStart;
    private int selectionEnd;
    private final int maxLength;
    
    AmountTextWatcher(PaymentActionActivity activity) {
        this.activity = activity;
        // Fixed limit of 5, compared against the length recorded before the edit.
        this.maxLength = 5;
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s;
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.amountInput.getSelectionStart();
        selectionEnd = activity.amountInput.getSelectionEnd();
        
        // The text captured in beforeTextChanged is measured, not the edited text s.
        boolean lengthChecked = previousText.length() > maxLength;
        
        if (previousText != null && lengthChecked) {
            // Removes the range from one character before the selection start to the selection
            // end. For example, a cursor at 7 with no selection deletes the character at index 6.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.amountInput.setText(s);
            // The selection saved before the deletion is restored after setText resets it.
            activity.amountInput.setSelection(tempSelection);
        }
        
        // Typing a custom amount clears the grid's selected item, so the field's value becomes the
        // amount.
        activity.deselectItem();
        activity.updateAmount(TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString()));
    }
}
