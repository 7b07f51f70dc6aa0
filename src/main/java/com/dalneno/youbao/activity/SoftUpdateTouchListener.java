/*
 * Touch listener that hides the soft keyboard for the touched view's window whenever an input
 * method is active. It returns true for every event, which consumes the touch, so the view gets no
 * further touch handling of its own.
 */
package com.dalneno.youbao.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SoftUpdateTouchListener implements View.OnTouchListener {
    final SoftUpdateActivity activity;
    final InputMethodManager inputManager;

    SoftUpdateTouchListener(SoftUpdateActivity activity, InputMethodManager inputManager) {
        this.activity = activity;
        this.inputManager = inputManager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(this.inputManager.isActive()) {
            this.inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }
}
