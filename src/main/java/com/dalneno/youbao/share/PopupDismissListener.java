/*
 * Restores the host activity window to full opacity whenever the share popup closes, undoing the
 * dimming applied when it was shown.
 */
package com.dalneno.youbao.share;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
        final SharePopupView popupView;

        PopupDismissListener(SharePopupView popupView) {
            this.popupView = popupView;
        }

        @Override
        public void onDismiss() {
            popupView.setBackgroundAlpha(1f);
        }
    }
