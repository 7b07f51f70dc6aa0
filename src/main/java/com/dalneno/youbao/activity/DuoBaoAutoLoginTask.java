/*
 * Checks through AccountManager whether a user is logged in and, only if so, posts an
 * AutoLoginSuccessToast to CommonApp.handler so the toast runs on that handler's thread.
 */
package com.dalneno.youbao.activity;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.CommonApp;

class DuoBaoAutoLoginTask implements Runnable {
    final DuoBaoActivity activity;

    DuoBaoAutoLoginTask(DuoBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AccountManager.getInstance().isLoggedIn(CommonApp.context)) {
            CommonApp.handler.post(new AutoLoginSuccessToast(this));
        }
    }
}
