package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class AuthorFeedRefreshListener implements n {
    final AuthorFeedFragment fragment;

    AuthorFeedRefreshListener(AuthorFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase pullToRefreshBase) {
        this.fragment.presenter.loadNewer(-1L, this.fragment.authorUid);
    }

    @Override
    public void b(PullToRefreshBase pullToRefreshBase) {
        this.fragment.presenter.loadMore(-1L, this.fragment.authorUid);
    }
}
