/*
 * Fetches one page of goods for a MainGoodsAdapter and hands the outcome to the adapter's handler.
 * On success it posts MainGoodsSuccess with the items, possibly none, and otherwise it posts
 * MainGoodsFailure with the response.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加载商品列表
 */
class MainGoodsLoader implements Runnable {
    
    final MainGoodsAdapter adapter;
    final Map params;
    final DataListener listener;
    final int page;
    
    MainGoodsLoader(MainGoodsAdapter adapter, Map params, DataListener listener){
        this.adapter = adapter;
        this.params = params;
        this.listener = listener;
        // The page number is read when the loader is built, not when it runs, so a later page
        // change does not affect this request.
        this.page = adapter.getPage();
    }
    
    @Override
    public void run() {
        // Locking on the MainGoodsAdapter class object lets only one of these loads run at a time,
        // across all MainGoodsAdapter instances.
        synchronized (MainGoodsAdapter.class) {
            ApiResponse response = GoodsOrderApi.loadPeriodsByOrder(page, adapter.getPageSize(), 0, adapter.offsetX, adapter.offsetY, params);
            List list = new ArrayList();
            if (response.getStatus().isSuccess()) {
                if (response.items.size() > 0) {
                    list.clear();
                    list.addAll(response.items);
                }
                adapter.handler.post(new MainGoodsSuccess(this, response, list));
            } else {
                adapter.handler.post(new MainGoodsFailure(this, response));
            }
        }
    }
}
