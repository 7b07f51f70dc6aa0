/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package com.dalneno.youbao.activity;

import android.content.DialogInterface;

class OrderConfirmDialogClickListener implements DialogInterface.OnClickListener {

    final OrderConfimActivity activity;

    OrderConfirmDialogClickListener(final OrderConfimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
