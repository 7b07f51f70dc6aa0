/*
 * Requests the order codes for the adapter's periodNo and ticketNo, then posts the outcome to the
 * adapter's handler. A success posts a DuoBaoCodesSuccessTask with a copy of the items, and any
 * other status posts a DuoBaoCodesFailTask with the response.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DuoBaoCodesLoadTask implements Runnable {
    final DuoBaoCodesAdapter adapter;
    final Map params;
    final DataListener listener;

    DuoBaoCodesLoadTask(DuoBaoCodesAdapter adapter, Map params, DataListener listener) {
        this.adapter = adapter;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Locking on the class allows only one code request at a time across all
        // DuoBaoCodesAdapter instances.
        synchronized (DuoBaoCodesAdapter.class) {
            ApiResponse response = GoodsOrderApi.loadOrderSigns(adapter.periodNo, adapter.ticketNo, params);
            List quodes = new ArrayList();
            if (response.getStatus().isSuccess()) {
                if (response.items.size() > 0) {
                    quodes.addAll(response.items);
                }
                // An empty success result is still posted, as an empty list.
                adapter.handler.post(new DuoBaoCodesSuccessTask(this, quodes));
            } else {
                adapter.handler.post(new DuoBaoCodesFailTask(this, response));
            }
        }
    }
}
