/*
 * Loads one page of periods for the adapter's category and periodId, with the page number taken
 * when the task is built. A success posts the items to the adapter's handler as a
 * DuobaoCateSuccessTask, and any other status posts a DuobaoCateFailTask.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DuobaoCateLoadTask implements Runnable {

    final DuobaoCateAdapter adapter;
    final Map params;
    final DataListener listener;
    final int page;

    DuobaoCateLoadTask(DuobaoCateAdapter adapter, Map params, DataListener listener) {
        this.adapter = adapter;
        this.params = params;
        this.listener = listener;
        this.page = adapter.getPage();
    }

    @Override
    public void run() {
        // The class lock lets only one category request run at a time across all DuobaoCateAdapter
        // instances.
        synchronized (DuobaoCateAdapter.class) {
            List dataList = new ArrayList();
            // periodId goes through Long.valueOf before the call.
            ApiResponse response = GoodsOrderApi.loadGoodsTypePeriods(page, adapter.getPageSize(), adapter.cateId, Long.valueOf(adapter.periodId), params);
            if (response.getStatus().isSuccess()) {
                if (!response.items.isEmpty()) {
                    dataList.addAll(response.items);
                }
                // An empty item list still counts as a success, and an empty page is delivered.
                adapter.handler.post(new DuobaoCateSuccessTask(this, response, dataList));
            } else {
                adapter.handler.post(new DuobaoCateFailTask(this, response));
            }
        }
    }
}
