/*
 * Fetches the first ten goods through loadPeriodsByOrder and sends them to the adapter's handler
 * as a what 0 message, the kind GuessYouLikeHandler turns into the item list.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢数据加载 
 */
class GuessYouLikeLoader implements Runnable{

    final GuessYouLikeAdapter adapter;
    
    GuessYouLikeLoader(GuessYouLikeAdapter adapter){
        this.adapter = adapter;
    }
    
    @Override
    public void run() {
        List<Object> list = new ArrayList<Object>();
        //加载商品列表
        ApiResponse response = GoodsOrderApi.loadPeriodsByOrder(1, 10, 0, 0, 0, null);
        if (response.getStatus().isSuccess()) {
            if (response.items.size() > 0) {
                list.addAll(response.items);
            }
        }
        //数据加载完毕回调
        if (adapter.lock != null) {
            if (list.size() > 0) {
                adapter.handler.obtainMessage(0, list).sendToTarget();
            } else {
                adapter.handler.obtainMessage(0, null).sendToTarget();
            }
        }
    }
}
