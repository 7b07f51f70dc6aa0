/*
 * Dialog button listener that starts downloading the new APK through UpdateChecker. It passes the
 * activity's newVersionCode and softUrl as they stand when the button is pressed, not when the
 * listener was built.
 */
package com.dalneno.youbao.activity;

import android.content.DialogInterface;

import com.dalneno.youbao.push.update.UpdateChecker;

class SoftUpdateConfirmListener implements DialogInterface.OnClickListener {
    final SoftUpdateActivity activity;

    SoftUpdateConfirmListener(SoftUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateChecker.downloadApk(this.activity, this.activity.newVersionCode, this.activity.softUrl);
    }
}
