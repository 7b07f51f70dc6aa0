package com.dalneno.youbao.push2;

import android.text.Editable;
import android.text.TextWatcher;

import com.a.a.al;

class NumberInputWatcher implements TextWatcher {

    final NumberPicker owner ;

    NumberInputWatcher(NumberPicker picker){
        owner = picker;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.debug("NumPickerUtil", "afterTextChanged: ");
        if (!owner.active) {
            owner.filterNum();
        }
        owner.editText.setCursorVisible(false);
        com.a.a.d set = new com.a.a.d();
        al scaleXup = al.b(1f,1.6f);
        scaleXup.a(new com.a.a.k());
        scaleXup.c(110);

        al scaleXdown = al.b(1.6f,1f);
        scaleXdown.a(new com.a.a.k());
        scaleXdown.c(110);

        scaleXup.a(new GrowTextListener(this));
        scaleXdown.a(new ShrinkTextListener(this));
        set.b(scaleXup, scaleXdown);
        set.a();
    }
}
