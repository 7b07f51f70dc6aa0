package com.vellano.account.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.vellano.account.login.model.UserInfo;
import com.vellano.account.login.sso.BaseWXEntryActivity;

/**
 * Hands a sign-in's result to AccountManager and closes the screen that asked, or shows the
 * server's error (closing WeChat's entry screen, which shows nothing of its own).
 */
class LoginResultTask implements Runnable {
    final Activity activity;
    final ProgressDialog dialog;
    final UserInfo info;
    final String errorMessage;

    LoginResultTask(Activity activity, ProgressDialog dialog, UserInfo info, String errorMessage) {
        this.activity = activity;
        this.dialog = dialog;
        this.info = info;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (info == null) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            if (activity instanceof BaseWXEntryActivity) {
                activity.finish();
            }
            return;
        }
        AccountManager.getInstance().onLoginSuccess(activity, info);
        activity.finish();
    }
}
