/*
 * Shows a long toast saying auto-login succeeded, using the app-wide CommonApp context;
 * DuoBaoAutoLoginTask posts it to CommonApp.handler only after confirming a login.
 */
package com.dalneno.youbao.activity;

import android.widget.Toast;

import com.dalneno.commonlib.CommonApp;

class AutoLoginSuccessToast implements Runnable {
    final DuoBaoAutoLoginTask parentTask;

    AutoLoginSuccessToast(DuoBaoAutoLoginTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        Toast.makeText(CommonApp.context, "自动登录成功", Toast.LENGTH_LONG).show();
    }
}
