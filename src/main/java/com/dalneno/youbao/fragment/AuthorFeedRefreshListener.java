/*
 * Maps the list's pull gestures to the fragment's presenter: pulling down calls loadNewer and
 * pulling up calls loadMore. Both use the fragment's current authorUid and the same -1L first
 * argument that the initial refresh uses.
 */
package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class AuthorFeedRefreshListener implements OnRefreshListener2 {
    final AuthorFeedFragment fragment;

    AuthorFeedRefreshListener(AuthorFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        this.fragment.presenter.loadNewer(-1L, this.fragment.authorUid);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        this.fragment.presenter.loadMore(-1L, this.fragment.authorUid);
    }
}
