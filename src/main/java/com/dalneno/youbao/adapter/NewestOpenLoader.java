/*
 * Fetches one page of goods for a NewestOpenAdapter and adds their images to the tag cache. It
 * then posts NewestOpenSuccess or NewestOpenFailure to the adapter's handler.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.util.TagCache;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;

class NewestOpenLoader implements Runnable {
    
    final NewestOpenAdapter adapter;
    final DataListener listener;
    final int page;
    
    NewestOpenLoader(NewestOpenAdapter adapter, DataListener listener){
        this.adapter = adapter;
        this.listener = listener;
        this.page = adapter.getPage();
    }
    
    @Override
    public void run() {
        // Holding the NewestOpenAdapter class lock means only one such load runs at a time. The
        // page was fixed when the loader was built.
        synchronized (NewestOpenAdapter.class) {
            ApiResponse response = GoodsOrderApi.loadPeriodsByOrder(page, adapter.getPageSize(), 4, 1, 0, null);
            List list = new ArrayList();
            if (response.getStatus().isSuccess()) {
                //查找到新数据
                if (response.items.size() > 0) {
                    list.addAll(response.items);
                    List images = new ArrayList();
                    // Every item is treated as a Commodity. Items without media or an image add
                    // nothing to the images handed to TagCache.
                    for (Commodity goods : (List<Commodity>) list) {
                        if (goods.media != null && goods.media.image != null) {
                            images.add(goods.media.image);
                        }
                    }
                    TagCache.getInstance().attachTags(adapter.getContext(), images, true);
                }
                adapter.handler.post(new NewestOpenSuccess(this, response, list));
            } else {
                adapter.handler.post(new NewestOpenFailure(this, response));
            }
        }
    }
}
