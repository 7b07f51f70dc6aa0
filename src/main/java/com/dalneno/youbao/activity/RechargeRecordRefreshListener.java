/*
 * Starts an adapter refresh when the recharge list is pulled down, passing a callback that holds
 * the pulled view so the refresh can be completed; pulling up does nothing.
 */
package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class RechargeRecordRefreshListener implements OnRefreshListener2 {

    final RechargeRecordActivity activity;

    RechargeRecordRefreshListener(final RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.adapter.refresh(new RechargeRecordRefreshCallback(this, refreshView));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
