/*
 * Runnable that sends the activity's addressInfo to YoubaoApi.addAddress. It reports the outcome
 * to the activity handler: message 0 on a success status, 1 otherwise.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.net.YoubaoApi;

class AddressAddSaveTask implements Runnable {
    final AddressAddActivity activity;
    AddressAddSaveTask(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!YoubaoApi.addAddress(this.activity.addressInfo).getStatus().isSuccess()) {
            this.activity.handler.obtainMessage(1).sendToTarget();
        }else {
            this.activity.handler.obtainMessage(0).sendToTarget();
        }
    }
}
