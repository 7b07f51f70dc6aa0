/*
 * Reports a failed pre-release request on the handler: the listener gets the result code through
 * onProgress and then onFinish. Nothing happens without a listener or when the adapter is not
 * attached.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

class ItemFailTask implements Runnable {

    final PreReleasedLoader holder;
    final ApiResponse response;

    ItemFailTask(PreReleasedLoader holder, ApiResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void run() {
        if (null != holder.listener) {
            if(holder.adapter.isAttached()) {
                holder.listener.onProgress(response.getStatus().getResultCode());
                holder.listener.onFinish();
            }
        }
    }
}
