/*
 * Closes the spinner popup's window when its content view reports a touch outside all of its
 * children.
 */
package com.dalneno.youbao.widget;

import android.view.MotionEvent;

class PopupOutsideTouchDismisser implements OnTouchOutsideListener {

    final SpinnerPopup popup;

    PopupOutsideTouchDismisser(SpinnerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onTouchOutside(MotionEvent ev) {
        this.popup.popupWindow.dismiss();
    }
}
