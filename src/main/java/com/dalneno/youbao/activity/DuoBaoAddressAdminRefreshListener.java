/*
 * Starts a fresh adapter load when the address list is pulled down, handing the pull widget to a
 * DuoBaoAddressAdminRefreshCallback so that callback can end the pull animation when results
 * arrive.
 */
package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DuoBaoAddressAdminRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final DuoBaoAddressAdminActivity activity;

    DuoBaoAddressAdminRefreshListener(DuoBaoAddressAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshBase) {
        activity.adapter.refresh(new DuoBaoAddressAdminRefreshCallback(this, refreshBase));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshBase) {
    }
}
