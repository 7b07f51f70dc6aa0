/*
 * Runs on TaskExecutor for refresh. It requests page index -1 with the pager's filters, without
 * MaxId or MinId, and posts the result to RefreshResultTask.
 */
package com.dalneno.feed.mvp;

import com.dalneno.commonlib.CommonApp;

import java.util.List;
import java.util.Map;

class RefreshTask implements Runnable {

    final FeedPager pager;

    final Map params;

    RefreshTask(FeedPager pager, Map params) {
        this.pager = pager;
        this.params = params;
    }

    @Override
    public void run() {
        List items = pager.dataSource.fetchPage(-1, pager.pageSize, params);
        CommonApp.postToMainThread(new RefreshResultTask(this, items));
    }
}
