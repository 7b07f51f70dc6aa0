/*
 * HandlerThread that lowers its own priority to background before running its Looper, so work
 * posted to it yields to foreground threads.
 */
package com.dalneno.youbao.push2;

import android.os.HandlerThread;
import android.os.Process;

public class PushThread extends HandlerThread {

    public PushThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
