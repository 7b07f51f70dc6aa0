/*
 * Runnable posted to the UI handler by InitOrderTask when an order fails; it dismisses that task's
 * progress dialog, then shows the response's error message as a long toast.
 */
package com.vellano.account.pay;

import android.widget.Toast;

import com.vellano.account.util.HttpResponse;

class ErrorToastTask implements Runnable {
    final InitOrderTask task;
    final HttpResponse response;

    ErrorToastTask(InitOrderTask task, HttpResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        Toast.makeText(task.activity, response.getErrorMessage(), Toast.LENGTH_LONG).show();
    }
}
