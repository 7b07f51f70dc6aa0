/*
 * Click listener that makes the cursor visible again in the owning NumberPicker's editText;
 * NumberInputWatcher hides it after each text change.
 */
package com.dalneno.youbao.push2;

import android.view.View;

class ClickFocusListener implements View.OnClickListener {

    final NumberPicker owner;

    ClickFocusListener(NumberPicker numberPicker){
        owner  = numberPicker;
    }


    @Override
    public void onClick(View v) {
        owner. editText.setCursorVisible(true);
    }
}
