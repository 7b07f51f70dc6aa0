/*
 * Queued by LoginBroadcaster after a zero result; run calls GoodsOrderApi.reportEvent first, then
 * posts LOGIN_SUCCESS to EventCenter with no Bundle.
 */
package com.dalneno.youbao.login;

import android.os.Bundle;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.youbao.net.GoodsOrderApi;

class LoginSuccessTask implements Runnable {

    final LoginBroadcaster broadcaster;

    LoginSuccessTask(LoginBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    @Override
    public void run() {
        GoodsOrderApi.reportEvent();
        EventCenter.post("LOGIN_SUCCESS", (Bundle) null);
    }

}
