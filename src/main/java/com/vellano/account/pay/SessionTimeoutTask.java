/*
 * UI-thread task for an expired session: it dismisses the order task's dialog, shows
 * account_session_timeout, logs the account out and finishes the activity.
 */
package com.vellano.account.pay;

import android.widget.Toast;

import com.vellano.account.login.AccountManager;
import com.solvelia.account.R;

class SessionTimeoutTask implements Runnable {
    final InitOrderTask task;

    SessionTimeoutTask(InitOrderTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        // The application context is used for the toast so it does not depend on the activity that
        // finish() closes below.
        Toast.makeText(task.activity.getApplicationContext(), R.string.account_session_timeout,
                Toast.LENGTH_SHORT).show();
        // Logout runs before finish, while the activity is still available to pass in.
        AccountManager.getInstance().logout(task.activity, null);
        task.activity.finish();
    }
}
