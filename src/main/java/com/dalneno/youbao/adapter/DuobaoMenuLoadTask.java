/*
 * Fetches the goods types in the background and, if the request succeeds with at least one item,
 * sends them as message 1 to the adapter's DuobaoMenuHandler.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;

class DuobaoMenuLoadTask implements Runnable {
    final DuobaoMenuAdapter adapter;

    DuobaoMenuLoadTask(DuobaoMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        synchronized (DuobaoMenuAdapter.class) {
            ApiResponse response = GoodsOrderApi.loadGoodsTypes();
            List dataList = new ArrayList();
            // A failure or an empty result sends nothing, so the menu keeps its items and gets no
            // redraw.
            if (response.getStatus().isSuccess() && response.items.size() > 0) {
                dataList.addAll(response.items);
                adapter.handler.obtainMessage(1, dataList)
                        .sendToTarget();
            }
        }
    }
}
