/*
 * Applies a loaded coin-package page on the handler. A positive total updates the adapter, and
 * then, if a listener exists and the adapter is attached, the items and a short-page flag are
 * delivered before onFinish.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

import java.util.List;

class ThemeTicketsSuccessTask implements Runnable {
    final ThemeTicketsLoadTask loadTask;
    final ApiResponse response;
    final List items;

    ThemeTicketsSuccessTask(ThemeTicketsLoadTask loadTask, ApiResponse response, List items) {
        this.loadTask = loadTask;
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
                // The flag compares the page size with the number of items, e.g. a page size of 20
                // with 20 items gives false and 19 gives true.
                loadTask.listener.onData(items, loadTask.adapter.getPageSize() > items.size());
                loadTask.listener.onFinish();
            }
        }
    }
}
