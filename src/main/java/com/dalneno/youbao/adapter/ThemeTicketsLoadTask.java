package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.YoubaoApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of coin packages in the background and posts a ThemeTicketsSuccessTask or a
 * ThemeTicketsFailTask to the adapter's handler, depending on the response status.
 */
class ThemeTicketsLoadTask implements Runnable {
    final ThemeTicketsAdapter adapter;
    final DataListener listener;
    final int page;

    ThemeTicketsLoadTask(ThemeTicketsAdapter adapter, DataListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        // Captured at construction, so the request uses the page that was current when the task
        // was created.
        this.page = adapter.getPage();
    }

    @Override
    public void run() {
        // Locking on the class allows one coin-package request at a time across all
        // ThemeTicketsAdapter instances.
        synchronized (ThemeTicketsAdapter.class) {
            ApiResponse response = YoubaoApi.getCoinPackages(page, adapter.getPageSize());
            List dataList = new ArrayList();
            if (response.getStatus().isSuccess()) {
                if (!response.items.isEmpty()) {
                    dataList.addAll(response.items);
                }
                // An empty success result is still posted, as an empty list.
                adapter.handler.post(new ThemeTicketsSuccessTask(this, response, dataList));
            } else {
                adapter.handler.post(new ThemeTicketsFailTask(this, response));
            }
        }
    }
}
