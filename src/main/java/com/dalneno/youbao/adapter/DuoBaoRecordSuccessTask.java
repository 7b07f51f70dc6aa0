/*
 * Applies a loaded page of user periods on the handler thread. A positive total updates the
 * adapter; then the rows and a short-page flag (e.g. 3 rows against a page size of 10 gives true)
 * go to an existing listener while the adapter is attached.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

import java.util.List;

class DuoBaoRecordSuccessTask implements Runnable {
    final DuoBaoRecordLoadTask loadTask;
    final ApiResponse response;
    final List items;

    DuoBaoRecordSuccessTask(DuoBaoRecordLoadTask parent, ApiResponse resp, List data) {
        this.loadTask = parent;
        this.response = resp;
        this.items = data;
    }

    @Override
    public void run() {
        if (response.getPageInfo().totalRecordNums > 0) {
            loadTask.adapter.setTotal(response.getPageInfo().totalRecordNums);
        }
        if (null != loadTask.listener && loadTask.adapter.isAttached()) {
            loadTask.listener.onData(items, loadTask.adapter.getPageSize() > items.size());
            loadTask.listener.onFinish();
        }
    }
}
