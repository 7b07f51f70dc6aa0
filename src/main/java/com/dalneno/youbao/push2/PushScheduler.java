/*
 * Singleton created at class load. It starts a background PushThread, builds a Handler on that
 * thread's Looper and posts the first PeriodicCheckTask. pushQueue is the shared cyclic list that
 * fetched push items are added to.
 */
package com.dalneno.youbao.push2;

import android.os.Handler;

public class PushScheduler {

    Handler handler ;

    private static PushScheduler instance = new PushScheduler();

    public static CyclicList pushQueue = new CyclicList();

    private PushScheduler(){
        thread.start();

        handler = new Handler(thread.getLooper());

        refreshTask = new PeriodicCheckTask(this);
        handler.post(refreshTask);
    }

    /**
     * Field initialisers run before the constructor body, so thread already exists when the
     * constructor starts it.
     */
    private PushThread thread = new PushThread("duobao-push");

    Runnable refreshTask ;
}
