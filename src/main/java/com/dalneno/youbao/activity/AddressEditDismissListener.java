/*
 * Dialog button listener for the edit screen that only dismisses the dialog. It ignores which
 * button was pressed, so every button it is set on just closes the dialog.
 */
package com.dalneno.youbao.activity;

import android.content.DialogInterface;

class AddressEditDismissListener implements DialogInterface.OnClickListener {
    final AddressEditActivity activity;

    AddressEditDismissListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
