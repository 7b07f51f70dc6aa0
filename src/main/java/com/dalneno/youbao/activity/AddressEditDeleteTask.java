/*
 * Runnable that deletes the edited address on the server, using the orderId of the activity's
 * order. It reports the outcome as a message code on the activity handler.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.net.YoubaoApi;

class AddressEditDeleteTask implements Runnable {
    final AddressEditActivity activity;

    AddressEditDeleteTask(AddressEditActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Requires order to be set; failure posts 3, success posts 2.
        if(!YoubaoApi.deleteAddress(this.activity.order.orderId).getStatus().isSuccess()) {
            this.activity.handler.obtainMessage(3).sendToTarget();
        }else {
            this.activity.handler.obtainMessage(2).sendToTarget();
        }
    }
}
