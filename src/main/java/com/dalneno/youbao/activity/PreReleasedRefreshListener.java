package com.dalneno.youbao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class PreReleasedRefreshListener implements n {

    final PreReleasedActivity activity;

    PreReleasedRefreshListener(final PreReleasedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        activity.adapter.refresh(new PreReleasedRefreshCallback(this, refreshView));
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
    }
}
