/*
 * Starts an adapter refresh on pull-down, passing a new callback bound to this listener and the
 * pulled view. Pull-up does nothing.
 */
package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class NewestRefreshListener implements OnRefreshListener2 {

    final NewestFragment fragment;

    NewestRefreshListener(NewestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A fresh callback for each pull keeps each completion tied to its own refresh view.
        fragment.adapter.refresh(new NewestRefreshCallback(this, refreshView));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
