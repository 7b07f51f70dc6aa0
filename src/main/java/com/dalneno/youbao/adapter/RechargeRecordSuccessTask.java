/*
 * Applies a loaded recharge page on the handler. The total is updated only while the adapter is
 * attached and a listener exists. The items go out with a flag that is true when fewer than the
 * page size came back, e.g. 4 against 20.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

import java.util.List;

class RechargeRecordSuccessTask implements Runnable {

    final RechargeRecordLoadTask loadTask;
    final ApiResponse response;
    final List items;

    RechargeRecordSuccessTask(RechargeRecordLoadTask reference, ApiResponse response, List items) {
        this.loadTask = reference;
        this.response = response;
        this.items = items;
    }

    @Override
    public void run() {
        if (null != loadTask.listener && loadTask.adapter.isAttached()) {
            if (response.getPageInfo().totalRecordNums > 0) {
                loadTask.adapter.setTotal(response.getPageInfo().totalRecordNums);
            }
            loadTask.listener.onData(items, loadTask.adapter.getPageSize() > items.size());
            loadTask.listener.onFinish();
        }
    }
}
