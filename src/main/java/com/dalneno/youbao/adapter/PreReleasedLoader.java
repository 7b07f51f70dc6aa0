/*
 * Fetches one page of goods periods for a PreReleasedAdapter, filtered by the adapter's lotteryId
 * and userId plus any params, and adds their images to the tag cache. On success it posts
 * PreReleasedSuccess with the items, possibly none. On failure it posts ItemFailTask with the
 * response.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.util.TagCache;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加载用户期数
 */
class PreReleasedLoader implements Runnable{
    
    final PreReleasedAdapter adapter;
    final Map params;
    final DataListener listener;
    final int page;
    
    PreReleasedLoader(PreReleasedAdapter adapter, Map params, DataListener listener){
        this.adapter = adapter;
        this.params = params;
        this.listener = listener;
        // The page is read when the loader is built, so the request keeps that page even if the
        // adapter moves on before run.
        this.page = adapter.getPage();
    }
    
    @Override
    public void run() {
        // Only one load holding the PreReleasedAdapter class lock runs at a time.
        synchronized (PreReleasedAdapter.class) {
            ApiResponse response = GoodsOrderApi.loadGoodsPeriods(page,
                    adapter.getPageSize(),
                    adapter.lotteryId,
                    adapter.userId,
                    params);
            if (response.getStatus().isSuccess()) {
                List list = new ArrayList();
                if (response.items.size() > 0) {
                    list.addAll(response.items);
                    List images = new ArrayList();
                    for (Commodity goods : (List<Commodity>) list) {
                        if (goods.media != null && goods.media.image != null) {
                            images.add(goods.media.image);
                        }
                    }
                    TagCache.getInstance().attachTags(adapter.getContext(), images, true);
                }
                adapter.handler.post(new PreReleasedSuccess(this, response, list));
            } else {
                adapter.handler.post(new ItemFailTask(this, response));
            }
        }
    }
    
}
