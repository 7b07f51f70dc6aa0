package com.dalneno.feed.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

/**
 * PullRefreshListView loaded listner.
 */
class PullRefreshListener implements n {
    final FeedActivity activity;

    PullRefreshListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase pulltorefreshview) {
        activity.presenter.loadNewer(activity.goodsId, -1);
    }

    @Override
    public void b(PullToRefreshBase pulltorefreshview) {
        
        activity.presenter.loadMore(activity.goodsId, -1);
    }

}
