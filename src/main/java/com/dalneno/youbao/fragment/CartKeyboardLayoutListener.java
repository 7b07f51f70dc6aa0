/*
 * Watches layout passes of the cart's root view to detect the soft keyboard. It posts
 * INPUT_METHOD_TOGGLE through EventCenter only when the shown state flips, and it records that
 * state in the fragment's editing flag.
 */
package com.dalneno.youbao.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dalneno.commonlib.event.EventCenter;

class CartKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View rootView;
    final CartFragment fragment;

    CartKeyboardLayoutListener(CartFragment fragment, View view) {
        this.fragment = fragment;
        this.rootView = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(r);
        // The soft keyboard counts as shown once the visible frame is below 80% of the view height
        boolean activated = ((double) (r.bottom - r.top)) / ((double) this.rootView.getHeight()) < 0.8d;
        // For example, a height of 2000 with a visible frame of 1200 gives 0.6, which counts as
        // active. A height of 0 gives Infinity or NaN, and both compare false, so the keyboard
        // counts as hidden.
        if (activated != this.fragment.editing) {
            Bundle args = new Bundle();
            args.putBoolean("active", activated);
            args.putString("id", CartFragment.class.getName());
            EventCenter.getInstance().notifyListeners("INPUT_METHOD_TOGGLE", args);
        }
        // The flag is stored after the comparison, so the next layout pass compares against this
        // state.
        this.fragment.editing = activated;
    }
}
