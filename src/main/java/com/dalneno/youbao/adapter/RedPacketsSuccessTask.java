/*
 * Applies a loaded coupon page on the handler. A positive total updates the adapter whether or not
 * it is attached, and the items reach the listener only when the adapter is attached. The flag is
 * true when the page is short, e.g. 2 items against a page size of 10.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

import java.util.List;

class RedPacketsSuccessTask implements Runnable {
    final RedPacketsLoadTask loadTask;
    final ApiResponse response;
    final List items;

    RedPacketsSuccessTask(RedPacketsLoadTask reference, ApiResponse response, List items) {
        this.loadTask = reference;
        this.response = response;
        this.items = items;
    }

    @Override
    public void run() {
        if (response.getPageInfo().totalRecordNums > 0) {
            loadTask.adapter.setTotal(response.getPageInfo().totalRecordNums);
        }
        if (null != loadTask.listener) {
            if (loadTask.adapter.isAttached()) {
                loadTask.listener.onData(items, loadTask.adapter.getPageSize() > items.size());
                loadTask.listener.onFinish();
            }
        }
    }
}
