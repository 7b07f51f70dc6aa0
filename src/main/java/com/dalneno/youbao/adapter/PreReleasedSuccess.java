/*
 * PreReleasedLoader posts this after a successful load. It keeps a positive total on the adapter.
 * Then, when a listener exists and the adapter is attached, it passes the items to onData and
 * calls onFinish.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

import java.util.List;

class PreReleasedSuccess implements Runnable{

    final PreReleasedLoader loader;
    final ApiResponse result;
    final List list;
    
    PreReleasedSuccess(PreReleasedLoader loader, ApiResponse result, List list){
        this.loader = loader;
        this.result = result;
        this.list = list;
    }
    
    @Override
    public void run() {
        if (result.getPageInfo().totalRecordNums > 0) {
            loader.adapter.setTotal(result.getPageInfo().totalRecordNums);
        }
        if (loader.listener != null && loader.adapter.isAttached()) {
            // True means a short page, with fewer items than getPageSize().
            loader.listener.onData(list, loader.adapter.getPageSize() > list.size());
            loader.listener.onFinish();
        }
    }

}
