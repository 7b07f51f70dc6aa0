/*
 * Reports a failed category-period request on the handler, sending the result code to onProgress
 * and then calling onFinish. The adapter must be attached and a listener set.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

class DuobaoCateFailTask implements Runnable {
    final DuobaoCateLoadTask loadTask;
    final ApiResponse response;

    DuobaoCateFailTask(DuobaoCateLoadTask loadTask, ApiResponse response) {
        this.loadTask = loadTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (loadTask.adapter.isAttached() && null != loadTask.listener) {
            loadTask.listener.onProgress(response.getStatus().getResultCode());
            loadTask.listener.onFinish();
        }
    }
}
