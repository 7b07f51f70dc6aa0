package com.dalneno.youbao.push2;

import com.a.a.al;
import com.a.a.as;

class GrowTextListener implements as {

    final NumberInputWatcher owner;

    GrowTextListener(NumberInputWatcher watcher){
        owner = watcher;
    }

    @Override
    public void onAnimationUpdate(al animation) {
        Object value = animation.h();
        if (value instanceof Float) {
            float scale = (float) value;
            if(owner.owner.editText != null){
                owner.owner.editText.setTextSize(16*scale);
            }
        }
    }
}
