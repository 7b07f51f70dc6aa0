/*
 * Runs on TaskExecutor for loadNewer. It fetches up to pageSize entries newer than minId with the
 * pager's filters, then posts the result, null on failure, to LoadNewerResultTask.
 */
package com.dalneno.feed.mvp;

import com.dalneno.commonlib.CommonApp;

import java.util.List;
import java.util.Map;

class LoadNewerTask implements Runnable {

    final FeedPager pager;

    final long minId;

    final Map params;

    LoadNewerTask(FeedPager pager, long minId, Map params) {
        this.pager = pager;
        this.minId = minId;
        this.params = params;
    }

    @Override
    public void run() {
        List items = pager.dataSource.fetchNewer(minId, pager.pageSize, params);
        CommonApp.postToMainThread(new LoadNewerResultTask(this, items));
    }
}
