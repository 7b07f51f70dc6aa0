/*
 * Callback given the down event of a touch outside all children.
 */
package com.dalneno.youbao.widget;

import android.view.MotionEvent;

public interface OnTouchOutsideListener {

    void onTouchOutside(MotionEvent ev);

}
