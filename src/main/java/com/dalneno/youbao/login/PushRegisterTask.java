/*
 * Queued by LoginBroadcaster only when the push channel id is non-empty. run passes that id and
 * the account user id, held here in token and timestamp, to PushHelper.uploadUserId.
 */
package com.dalneno.youbao.login;

import com.dalneno.youbao.push.PushHelper;

class PushRegisterTask implements Runnable {

    final LoginBroadcaster broadcaster;
    final String token;
    final long timestamp;

    PushRegisterTask(LoginBroadcaster broadcaster, String token, long timestamp) {
        this.broadcaster = broadcaster;
        this.token = token;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        PushHelper.uploadUserId(token, timestamp);
    }

}
