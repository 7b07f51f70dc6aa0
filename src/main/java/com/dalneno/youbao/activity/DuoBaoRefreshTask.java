/*
 * Runs YoubaoApi.needUpdate on whichever thread executes it, so the call can be posted or
 * scheduled.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.net.YoubaoApi;

class DuoBaoRefreshTask implements Runnable {
    final DuoBaoActivity activity;

    DuoBaoRefreshTask(DuoBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        YoubaoApi.needUpdate();
    }
}
