package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

/**
 * Reports a failed coin-package request on the handler by sending the result code to onProgress
 * and then calling onFinish, as long as a listener is set and the adapter is attached.
 */
class ThemeTicketsFailTask implements Runnable {
    final ThemeTicketsLoadTask loadTask;
    final ApiResponse response;

    ThemeTicketsFailTask(ThemeTicketsLoadTask loadTask, ApiResponse response) {
        this.loadTask = loadTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (null != loadTask.listener && loadTask.adapter.isAttached()) {
            loadTask.listener.onProgress(response.getStatus().getResultCode());
            loadTask.listener.onFinish();
        }
    }
}
