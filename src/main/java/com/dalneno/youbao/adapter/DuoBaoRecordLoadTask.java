/*
 * Fetches one page of a user's periods, filtered by the adapter's mode and userId. It gathers each
 * item's media image into an id list for TagCache, then posts a success task with the page, or a
 * fail task with the response. The page number is fixed when the task is built.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.util.TagCache;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DuoBaoRecordLoadTask implements Runnable {

    final DuoBaoRecordAdapter adapter;
    final Map params;
    final DataListener listener;
    final int page;

    DuoBaoRecordLoadTask(DuoBaoRecordAdapter adapter, Map params, DataListener listener) {
        this.adapter = adapter;
        this.params = params;
        this.listener = listener;
        // Read now rather than in run, so a queued request keeps the page it was created for.
        this.page = adapter.getPage();
    }

    @Override
    public void run() {
        // The class lock serializes record requests from every DuoBaoRecordAdapter.
        synchronized (DuoBaoRecordAdapter.class) {
            ApiResponse response
                    = GoodsOrderApi.loadUserPeriods(page, adapter.getPageSize(), adapter.mode, adapter.userId, params);
            // Built before the status check; a failure never uses it.
            List dataList = new ArrayList();
            if (response.getStatus().isSuccess()) {
                if (response.items.size() > 0) {
                    dataList.addAll(response.items);
                    List ids = new ArrayList();
                    for (Commodity item : (List<Commodity>) dataList) {
                        // Items without media or without a winner contribute no author.
                        if (null != item.media && item.media.image != null) {
                            ids.add(item.media.image);
                        }
                    }
                    // The tags are requested with the whole page's ids before the UI sees the
                    // data.
                    TagCache.getInstance().attachTags(adapter.getContext(), ids, true);
                }
                adapter.handler.post(new DuoBaoRecordSuccessTask(this, response, dataList));
            } else {
                adapter.handler.post(new DuoBaoRecordFailTask(this, response));
            }
        }
    }
}
