/*
 * Non-cancelable progress dialog: showAndRun shows it, then starts a LoadingThread that runs the
 * task and dismisses the dialog afterwards. A Thread can only be started once, so showAndRun can
 * only be called once per dialog.
 */
package com.dalneno.youbao.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {

    private Runnable task;
    private LoadingThread loadingThread;

    public LoadingDialog(Context context, Runnable task) {
        super(context);
        setCancelable(false);
        this.task = task;
        createThread();
    }

    public void showAndRun(){
        show();
        loadingThread.start();
    }

    private void createThread() {
        loadingThread = new LoadingThread(this, task);
    }

    final void dismissDialog(){
        dismiss();
    }
}
