/*
 * Fetches one page of the user's goods periods for the adapter's goodsId. It collects each item's
 * media image into an id list and passes that list to TagCache with the adapter's context, then
 * posts the page to the adapter's handler. A failed status posts a DuoBaoPrizedFailTask instead.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.util.TagCache;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DuoBaoPrizedLoadTask implements Runnable {
    final DuoBaoPrizedRecordAdapter adapter;
    final Map params;
    final DataListener listener;
    final int page;

    DuoBaoPrizedLoadTask(DuoBaoPrizedRecordAdapter adapter, Map params, DataListener listener) {
        this.adapter = adapter;
        this.params = params;
        this.listener = listener;
        // Reading the page at construction ties this request to the page that was current when it
        // was queued.
        this.page = adapter.getPage();
    }

    @Override
    public void run() {
        // The class-wide lock allows only one prize-record request at a time across all instances.
        synchronized (DuoBaoPrizedRecordAdapter.class) {
            ApiResponse response
                    = GoodsOrderApi.loadUserGoodsPeriods(page, adapter.getPageSize(), adapter.goodsId, params);
            if (response.getStatus().isSuccess()) {
                List dataList = new ArrayList();
                if (response.items.size() > 0) {
                    dataList.addAll(response.items);
                    List ids = new ArrayList();
                    // The cast is unchecked, so a non-Commodity item would throw during iteration
                    // rather than at the addAll.
                    for (Commodity item : (List<Commodity>) dataList) {
                        // Items without media or without a winner contribute no author.
                        if (null != item.media && item.media.image != null) {
                            ids.add(item.media.image);
                        }
                    }
                    // Runs on the background thread before the success task is posted, with every
                    // image id from this page in one call.
                    TagCache.getInstance().attachTags(adapter.getContext(), ids, true);
                }
                // An empty success is still posted, as an empty list, so the listener always gets
                // onData and onFinish.
                adapter.handler.post(new DuoBaoPrizedSuccessTask(this, response, dataList));
            } else {
                adapter.handler.post(new DuoBaoPrizedFailTask(this, response));
            }
        }
    }
}
