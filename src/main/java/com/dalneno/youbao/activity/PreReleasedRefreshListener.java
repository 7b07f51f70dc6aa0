/*
 * Starts an adapter refresh when the list is pulled down, passing a callback that holds the pulled
 * view so the refresh can be completed; pulling up does nothing.
 */
package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PreReleasedRefreshListener implements OnRefreshListener2 {

    final PreReleasedActivity activity;

    PreReleasedRefreshListener(final PreReleasedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.adapter.refresh(new PreReleasedRefreshCallback(this, refreshView));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
