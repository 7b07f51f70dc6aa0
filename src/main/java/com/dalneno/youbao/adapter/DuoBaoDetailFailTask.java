/*
 * Reports a failed period-order request on the handler: it passes the result code to onProgress
 * and then calls onFinish, but only with a listener and an attached adapter.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

class DuoBaoDetailFailTask implements Runnable {
    final DuoBaoDetailLoadTask loadTask;
    final ApiResponse response;

    DuoBaoDetailFailTask(DuoBaoDetailLoadTask parent, ApiResponse resp) {
        this.loadTask = parent;
        this.response = resp;
    }

    @Override
    public void run() {
        if (null != loadTask.listener && loadTask.adapter.isAttached()) {
            loadTask.listener.onProgress(response.getStatus().getResultCode());
            loadTask.listener.onFinish();
        }
    }
}
