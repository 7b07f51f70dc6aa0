/*
 * Loads one page of bid orders for the adapter's goods and period in the background. The response
 * wraps the rows in a Category; its sortOrder becomes the adapter's itemTotal, and its items
 * become the page. The result is then posted to the adapter's handler as a success or fail task.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.model.Category;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DuoBaoDetailLoadTask implements Runnable {
    final DuoBaoDetailAdapter adapter;
    final Map params;
    final DataListener listener;
    final int page;

    DuoBaoDetailLoadTask(DuoBaoDetailAdapter adapter, Map params, DataListener listener) {
        this.adapter = adapter;
        this.params = params;
        this.listener = listener;
        // The page is read when the task is built, so later page changes on the adapter don't
        // alter this request.
        this.page = adapter.getPage();
    }

    @Override
    public void run() {
        // The class lock lets only one detail request run at a time across all DuoBaoDetailAdapter
        // instances.
        synchronized (DuoBaoDetailAdapter.class) {
            ApiResponse response
                    = GoodsOrderApi.loadPeriodBidOrders(page, adapter.getPageSize(), adapter.goodsId, adapter.periodId, params);
            if (response.getStatus().isSuccess()) {
                List dataList = new ArrayList();
                if (response.items.size() > 0) {
                    // Only the first Category is read; any further entries are ignored, and an
                    // empty item list leaves itemTotal unchanged.
                    Category category = (Category)response.items.get(0);
                    // itemTotal is written on the background thread, before the success task is
                    // posted.
                    adapter.itemTotal = category.sortOrder;
                    dataList.addAll(category.items);
                }
                adapter.handler.post(new DuoBaoDetailSuccessTask(this, response, dataList));
            } else {
                adapter.handler.post(new DuoBaoDetailFailTask(this, response));
            }
        }
    }
}
