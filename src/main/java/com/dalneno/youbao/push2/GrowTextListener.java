/*
 * Update listener for the first half of the number bounce. It sets the picker's editText size to
 * 16 times the animated scale, so a scale moving from 1 to 1.6 grows the text from 16 to 25.6 sp.
 * Non-Float values and a null field are ignored.
 */
package com.dalneno.youbao.push2;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class GrowTextListener implements AnimatorUpdateListener {

    final NumberInputWatcher owner;

    GrowTextListener(NumberInputWatcher watcher){
        owner = watcher;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (value instanceof Float) {
            float scale = (float) value;
            if(owner.owner.editText != null){
                owner.owner.editText.setTextSize(16*scale);
            }
        }
    }
}
