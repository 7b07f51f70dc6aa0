/*
 * Dialog button listener for the update screen that just dismisses the dialog, whichever button it
 * was attached to.
 */
package com.dalneno.youbao.activity;

import android.content.DialogInterface;

class SoftUpdateDismissListener implements DialogInterface.OnClickListener {
    final SoftUpdateActivity activity;

    SoftUpdateDismissListener(SoftUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
