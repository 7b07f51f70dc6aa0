package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class RechargeRecordRefreshListener implements n {

    final RechargeRecordActivity activity;

    RechargeRecordRefreshListener(final RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        activity.adapter.refresh(new RechargeRecordRefreshCallback(this, refreshView));
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
    }
}
