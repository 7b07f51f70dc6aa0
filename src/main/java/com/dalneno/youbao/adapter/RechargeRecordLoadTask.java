/*
 * Loads one page of recharge records in the background and posts the outcome to the adapter's
 * handler. A success carries a copy of the items, and a failure carries the response.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;

class RechargeRecordLoadTask implements Runnable {

    final DataListener listener;
    final RechargeRecordAdapter adapter;
    final int page;

    RechargeRecordLoadTask(RechargeRecordAdapter adapter, DataListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        // The page is fixed at construction, so later page changes on the adapter don't change
        // this request.
        this.page = adapter.getPage();
    }

    @Override
    public void run() {
        // The class lock serializes recharge requests from every RechargeRecordAdapter instance.
        synchronized (RechargeRecordAdapter.class) {
            // No extra parameters are sent; only the page and the page size.
            ApiResponse response = GoodsOrderApi.loadRechargeRecords(page, adapter.getPageSize(), null);
            List dataList = new ArrayList();
            if (response.getStatus().isSuccess()) {
                if (response.items.size() > 0) {
                    dataList.addAll(response.items);
                }
                adapter.handler.post(new RechargeRecordSuccessTask(this, response, dataList));
            } else {
                adapter.handler.post(new RechargeRecordFailTask(this, response));
            }
        }
    }
}
