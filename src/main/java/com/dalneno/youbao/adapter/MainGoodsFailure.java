/*
 * MainGoodsLoader posts this after a failed load. If a listener exists and the adapter is
 * attached, it reports the response's result code through onProgress and then calls onFinish.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

class MainGoodsFailure implements Runnable {
    
    final MainGoodsLoader loader;
    final  ApiResponse result;
    
    MainGoodsFailure(MainGoodsLoader loader, ApiResponse result) {
        this.loader = loader;
        this.result = result;
    }
    
    @Override
    public void run() {
        if (loader.listener != null && loader.adapter.isAttached()) {
            loader.listener.onProgress(result.getStatus().getResultCode());
            loader.listener.onFinish();
        }
    }
}
