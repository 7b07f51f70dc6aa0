/*
 * Connects the pull-to-refresh list to the feed presenter: pulling down asks for newer items and
 * pulling up for more, both for the activity's goodsId with -1 as the second argument.
 */
package com.dalneno.feed.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * PullRefreshListView loaded listner.
 */
class PullRefreshListener implements OnRefreshListener2 {
    final FeedActivity activity;

    PullRefreshListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshview) {
        activity.presenter.loadNewer(activity.goodsId, -1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshview) {
        
        activity.presenter.loadMore(activity.goodsId, -1);
    }

}
