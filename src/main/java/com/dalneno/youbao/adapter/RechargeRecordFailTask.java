/*
 * Reports a failed recharge-record request on the handler by calling onProgress with the server
 * result code and then onFinish. It needs a listener and an attached adapter.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

class RechargeRecordFailTask implements Runnable {

    final RechargeRecordLoadTask loadTask;
    final ApiResponse response;

    RechargeRecordFailTask(RechargeRecordLoadTask reference, ApiResponse response) {
        this.loadTask = reference;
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
