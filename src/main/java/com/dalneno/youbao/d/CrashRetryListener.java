/*
 * Handles the dialog's cancel button. With code 0, the crash goes to the handler that was
 * installed before CrashHandler, on the dialog thread. Any other code ends the process with that
 * code.
 */
package com.dalneno.youbao.d;

import android.content.DialogInterface;

/**
 * 崩溃对话框中取消按钮的点击事件
 */
class CrashRetryListener implements DialogInterface.OnClickListener {

    final CrashHandler crashHandler;
    final int which;
    final Throwable throwable;

    CrashRetryListener(CrashHandler crashhandler, int which, Throwable throwable) {
        this.crashHandler = crashhandler;
        this.which = which;
        this.throwable = throwable;
    }

    /**
     * 取消
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (which == 0) {
            if (crashHandler.defaultHandler != null) {
                crashHandler.defaultHandler.uncaughtException(Thread.currentThread(), throwable);
            }
        } else {
            crashHandler.killProcess(which);
        }
    }
}
