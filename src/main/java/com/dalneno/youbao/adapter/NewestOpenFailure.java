/*
 * NewestOpenLoader posts this after a failed load. It stores any positive total record count the
 * response carries. Then, if a listener exists and the adapter is attached, it reports the result
 * code through onProgress and calls onFinish.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

class NewestOpenFailure implements Runnable {
    
    final NewestOpenLoader loader;
    final  ApiResponse result;
    
    NewestOpenFailure(NewestOpenLoader loader, ApiResponse result) {
        this.loader = loader;
        this.result = result;
    }
    
    @Override
    public void run() {
        //设置总数
        if (result.getPageInfo().totalRecordNums > 0) {
            loader.adapter.setTotal(result.getPageInfo().totalRecordNums);
        }
        if (loader.listener != null && loader.adapter.isAttached()) {
            loader.listener.onProgress(result.getStatus().getResultCode());
            loader.listener.onFinish();
        }
    }
}
