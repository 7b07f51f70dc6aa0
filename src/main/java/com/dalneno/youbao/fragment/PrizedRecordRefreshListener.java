/*
 * Pull-down on the prized-record list asks the adapter to refresh, passing a callback tied to this
 * listener and the pulled view. The callback reaches the fragment through this listener's fragment
 * field. Pull-up is left empty.
 */
package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PrizedRecordRefreshListener implements OnRefreshListener2 {

    final PrizedRecordFragment fragment;

    PrizedRecordRefreshListener(PrizedRecordFragment prizedRecordFragment) {
        this.fragment = prizedRecordFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.adapter.refresh(new PrizedRecordLoadCallback(this, refreshView));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
