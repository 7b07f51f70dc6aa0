/*
 * Reports a failed address request through the owning task's callback: it passes the result code
 * to onProgress and then calls onFinish. It runs only while the adapter is attached.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

/**
 * 网络请求失败
 */
class NetLoadFailTask implements Runnable {
    final AddressLoadTask owner;
    final ApiResponse response;

    NetLoadFailTask(AddressLoadTask own, ApiResponse resp) {
        owner = own;
        response = resp;
    }

    @Override
    public void run() {
        if (null != owner.callback) {
            if (owner.adapter.isAttached()) {
                owner.callback.onProgress(response.getStatus().getResultCode());
                owner.callback.onFinish();
            }
        }
    }
    
}
