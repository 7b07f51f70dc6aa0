/*
 * A pull-down on the main list refreshes the header through headerHelper and then the adapter. The
 * adapter gets a callback tied to the pulled view so that it can end that view's refresh
 * animation. A pull-up is ignored.
 */
package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class MainRefreshListener implements OnRefreshListener2 {
    final MainFragment fragment;

    MainRefreshListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.headerHelper.refresh();
        this.fragment.adapter.refresh(new MainRefreshLoadCallback(this, refreshView));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
    }
}
