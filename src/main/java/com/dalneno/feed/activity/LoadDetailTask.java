/*
 * Background job that fetches details for one id and, on a successful response with at least one
 * item, posts the first item as a Media to ShowDetailTask through the detail screen's shared
 * handler.
 */
package com.dalneno.feed.activity;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.api.FeedApi;
import com.dalneno.youbao.model.Media;

class LoadDetailTask implements Runnable {
    final FeedDetailActivity activity;
    final long id;

    LoadDetailTask(FeedDetailActivity activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    public void run() {
        ApiResponse response = FeedApi.fetchGoodsPeriod(id,null);
        // A null response, a failed status or an empty item list ends the task silently, leaving
        // the detail views as they were.
        if(response == null)
            return;
        if(response.getStatus().isSuccess())
        {
            if(response.items.size() > 0)
            {
                final Media dataItem = (Media)response.items.get(0);
                FeedDetailActivity.imageHelper.post(new ShowDetailTask(this, dataItem));
            }
        }
    }
}
