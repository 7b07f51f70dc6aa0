/*
 * Runs on the adapter's handler after a failed order-code request. If a listener exists and the
 * adapter is attached, it gets the server's result code and then onFinish.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

class DuoBaoCodesFailTask implements Runnable {
    final DuoBaoCodesLoadTask loadTask;
    final ApiResponse response;

    DuoBaoCodesFailTask(DuoBaoCodesLoadTask parent, ApiResponse resp) {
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
