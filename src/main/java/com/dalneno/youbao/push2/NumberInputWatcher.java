/*
 * Text watcher for NumberPicker's editText that reacts only after a change. It runs filterNum
 * unless the picker's active flag is set, hides the cursor, and plays a 220 ms text-size bounce.
 * The bounce is two 110 ms animators played in sequence: scale 1 to 1.6 through GrowTextListener,
 * then 1.6 back to 1 through ShrinkTextListener.
 */
package com.dalneno.youbao.push2;

import android.text.Editable;
import android.text.TextWatcher;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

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
        AnimatorSet set = new AnimatorSet();
        ValueAnimator scaleXup = ValueAnimator.ofFloat(1f,1.6f);
        scaleXup.setEvaluator(new FloatEvaluator());
        scaleXup.setDuration(110);

        ValueAnimator scaleXdown = ValueAnimator.ofFloat(1.6f,1f);
        scaleXdown.setEvaluator(new FloatEvaluator());
        scaleXdown.setDuration(110);

        scaleXup.addUpdateListener(new GrowTextListener(this));
        scaleXdown.addUpdateListener(new ShrinkTextListener(this));
        set.playSequentially(scaleXup, scaleXdown);
        set.start();
    }
}
