/*
 * Runnable that sends the activity's edited order to YoubaoApi.updateAddress. It posts message 0
 * to the activity handler on a success status and message 1 otherwise, which are the edit
 * handler's save codes.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.net.YoubaoApi;

class AddressEditSaveTask implements Runnable {
    final AddressEditActivity activity;
    AddressEditSaveTask(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!YoubaoApi.updateAddress(this.activity.order).getStatus().isSuccess()) {
            this.activity.handler.obtainMessage(1).sendToTarget();
        }else {
            this.activity.handler.obtainMessage(0).sendToTarget();
        }
    }
}
