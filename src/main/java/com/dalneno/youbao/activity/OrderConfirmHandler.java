/*
 * Handles message 0 by dismissing the order confirm activity's progress dialog and finishing the
 * activity, which it reaches through a weak reference; other messages get the default handling.
 */
package com.dalneno.youbao.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class OrderConfirmHandler extends Handler {

    WeakReference activityRef;

    public OrderConfirmHandler(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (activityRef != null) {
                OrderConfimActivity activity = (OrderConfimActivity) activityRef.get();
                // Nothing happens if the reference was cleared or no progress dialog exists, so
                // the activity finishes only when a dialog is present.
                if (activity != null && activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.finish();
                }
            }
        }else {
            super.handleMessage(msg);
        }
    }

}
