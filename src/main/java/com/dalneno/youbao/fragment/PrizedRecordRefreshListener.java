package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class PrizedRecordRefreshListener implements n {

    final PrizedRecordFragment fragment;

    PrizedRecordRefreshListener(PrizedRecordFragment prizedRecordFragment) {
        this.fragment = prizedRecordFragment;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        fragment.adapter.refresh(new PrizedRecordLoadCallback(this, refreshView));
    }

    @Override
    public void b(PullToRefreshBase refreshView) {

    }
}
