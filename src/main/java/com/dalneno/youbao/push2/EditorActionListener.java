/*
 * Runs NumberPicker.filterNum when the keyboard's Done action fires; returning false leaves the
 * event to the view's default handling as well.
 */
package com.dalneno.youbao.push2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

    final NumberPicker owner;

    EditorActionListener(NumberPicker picker){
        owner  = picker;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.filterNum();
        }
        return false;
    }
}
