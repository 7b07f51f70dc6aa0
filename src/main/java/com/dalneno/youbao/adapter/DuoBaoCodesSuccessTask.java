/*
 * Delivers loaded codes on the adapter's handler, always with the flag set to true, then calls
 * onFinish. Both calls happen only while a listener exists and the adapter is attached.
 */
package com.dalneno.youbao.adapter;

import java.util.List;

class DuoBaoCodesSuccessTask implements Runnable {
    final DuoBaoCodesLoadTask loadTask;
    final List items;

    DuoBaoCodesSuccessTask(DuoBaoCodesLoadTask parent, List data) {
        this.loadTask = parent;
        this.items = data;
    }

    @Override
    public void run() {
        if (null != loadTask.listener && loadTask.adapter.isAttached()) {
            loadTask.listener.onData(items, true);
            loadTask.listener.onFinish();
        }
    }
}
