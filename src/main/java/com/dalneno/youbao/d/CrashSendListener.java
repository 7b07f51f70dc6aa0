package com.dalneno.youbao.d;

import android.content.DialogInterface;

/**
 * 点击崩溃报告弹框中的发送按钮
 */
class CrashSendListener implements DialogInterface.OnClickListener {

    final CrashHandler crashHandler;
    final Throwable throwable;
    final int which;

    CrashSendListener(CrashHandler crashhandler, Throwable throwable, int which) {
        this.crashHandler = crashhandler;
        this.throwable = throwable;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // sendReport finishes the upload before the branch below runs. which works as in
        // CrashRetryListener: 0 delegates, and anything else kills the process.
        crashHandler.sendReport(throwable);
        if (which == 0) {
            if (crashHandler.defaultHandler != null) {
                crashHandler.defaultHandler.uncaughtException(Thread.currentThread(), throwable);
            }
        } else {
            crashHandler.killProcess(which);
        }
    }
}
