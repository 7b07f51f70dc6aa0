/*
 * Runs on TaskExecutor for loadMore. It fetches up to pageSize entries older than maxId with the
 * pager's filters, then posts the result, null on failure, to LoadMoreResultTask.
 */
package com.dalneno.feed.mvp;

import com.dalneno.commonlib.CommonApp;

import java.util.List;
import java.util.Map;

/**
 * 加载更多（后）
 */
class LoadMoreTask implements Runnable {

    final FeedPager pager;

    final long maxId;

    final Map params;

    LoadMoreTask(FeedPager pager, long maxId, Map params) {
        this.pager = pager;
        this.maxId = maxId;
        this.params = params;
    }

    @Override
    public void run() {
        List items = pager.dataSource.fetchOlder(maxId, pager.pageSize, params);
        CommonApp.postToMainThread(new LoadMoreResultTask(this, items));
    }
}
