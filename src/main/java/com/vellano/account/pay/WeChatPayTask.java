/*
 * Runs on the UI thread after a successful order: it dismisses the progress dialog and opens the
 * app's own wxapi.WXPayEntryActivity, passing the server's PayParam under the charge extra.
 */
package com.vellano.account.pay;

import android.content.ComponentName;
import android.content.Intent;

class WeChatPayTask implements Runnable {
    final InitOrderTask task;
    final String charge;

    WeChatPayTask(InitOrderTask task, String charge) {
        this.task = task;
        this.charge = charge;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        Intent intent = new Intent();
        String packageName = task.activity.getPackageName();
        // The class name is built from the running package name, so the target activity must live
        // in that package's wxapi subpackage.
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
        // The outcome comes back to this activity's onActivityResult under request code 1001.
        task.activity.startActivityForResult(intent, 1001);
    }
}
