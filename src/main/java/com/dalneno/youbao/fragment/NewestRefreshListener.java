package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class NewestRefreshListener implements n {

    final NewestFragment fragment;

    NewestRefreshListener(NewestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        fragment.adapter.refresh(new NewestRefreshCallback(this, refreshView));
    }

    @Override
    public void b(PullToRefreshBase refreshView) {

    }
}
