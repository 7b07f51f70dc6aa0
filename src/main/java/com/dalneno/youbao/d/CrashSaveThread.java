/*
 * Writes the crash log, then gives this thread its own Looper so the feedback dialog can be shown.
 * loop keeps the thread running to serve the dialog's button clicks.
 */
package com.dalneno.youbao.d;

import android.os.Looper;

/**
 * 保存日志并显示给用户
 */
class CrashSaveThread extends Thread {

    final CrashHandler crashHandler;
    final Throwable throwable;

    CrashSaveThread(CrashHandler crashhandler, Throwable throwable) {
        super();
        this.crashHandler = crashhandler;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        try {
            //记录异常日志
            crashHandler.saveCrashLog(throwable);
            Looper.prepare();
            //给用户显示
            crashHandler.showFeedbackDialog(throwable);
            Looper.loop();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
