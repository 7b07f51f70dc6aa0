package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class MainRefreshListener implements n {
    final MainFragment fragment;

    MainRefreshListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        this.fragment.headerHelper.reloadHeader();
        this.fragment.adapter.refresh(new MainRefreshLoadCallback(this, refreshView));
    }

    @Override
    public void b(PullToRefreshBase pullToRefreshBase) {
    }
}
