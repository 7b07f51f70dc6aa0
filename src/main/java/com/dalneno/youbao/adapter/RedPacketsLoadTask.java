package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.YoubaoApi;

import java.util.ArrayList;
import java.util.List;

class RedPacketsLoadTask implements Runnable {

    final DataListener listener;
    final RedPacketsAdapter adapter;
    final int page;

    RedPacketsLoadTask(RedPacketsAdapter adapter, DataListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        this.page = adapter.getPage();
    }

    @Override
    public void run() {
        // Class-level lock: only one coupon load runs at a time across all adapters.
        synchronized (RedPacketsAdapter.class) {
            List dataList = new ArrayList();
            // Requests the adapter's page as it was when this load began, so a later loadMore
            // cannot move it. The last flag is the inverse of the adapter's editable state.
            ApiResponse response = YoubaoApi.getCoupons(page, adapter.getPageSize(), true, !adapter.editable);
            if (response.getStatus().isSuccess()) {
                if (!response.items.isEmpty()) {
                    dataList.addAll(response.items);
                }
                // On success the list is posted even when empty, so the listener still gets
                // onData.
                adapter.handler.post(new RedPacketsSuccessTask(this, response, dataList));
            } else {
                adapter.handler.post(new RedPacketsFailTask(this, response));
            }
        }
    }
}
