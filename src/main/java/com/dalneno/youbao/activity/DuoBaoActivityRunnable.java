/*
 * Calls DuoBaoActivity.refreshUserData on whichever thread runs it, so the refresh can be posted
 * or scheduled.
 */
package com.dalneno.youbao.activity;

class DuoBaoActivityRunnable implements Runnable {
    final DuoBaoActivity activity;

    DuoBaoActivityRunnable(DuoBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshUserData();
    }
}
