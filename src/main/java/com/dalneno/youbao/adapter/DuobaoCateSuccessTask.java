package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

import java.util.List;

/**
 * Applies a loaded category page on the handler. Here the total is updated only while the adapter
 * is attached and a listener exists. The flag sent with the items is true when they are fewer than
 * the page size.
 */
class DuobaoCateSuccessTask implements Runnable {
    final DuobaoCateLoadTask loadTask;
    final ApiResponse response;
    final List items;

    DuobaoCateSuccessTask(DuobaoCateLoadTask loadTask, ApiResponse response, List items) {
        this.loadTask = loadTask;
        this.response = response;
        this.items = items;
    }

    @Override
    public void run() {
        if (loadTask.adapter.isAttached() && null != loadTask.listener) {
            if (response.getPageInfo().totalRecordNums > 0) {
                loadTask.adapter.setTotal(response.getPageInfo().totalRecordNums);
            }
            loadTask.listener.onData(items, loadTask.adapter.getPageSize() > items.size());
            loadTask.listener.onFinish();
        }
    }
}
