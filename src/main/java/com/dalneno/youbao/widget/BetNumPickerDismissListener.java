/*
 * When the popup window is dismissed, sets the picker view's window alpha back to fully opaque
 * (1f).
 */
package com.dalneno.youbao.widget;

import android.widget.PopupWindow;

class BetNumPickerDismissListener implements PopupWindow.OnDismissListener{

    final BetNumPickerPopupView view;

    BetNumPickerDismissListener(BetNumPickerPopupView view){
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.setWindowAlpha(1f);
    }
}
