/*
 * Retry button handler that repeats the initial load by calling the presenter's refresh with -1L
 * and the fragment's author id.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

class AuthorFeedRetryListener implements View.OnClickListener {
    final AuthorFeedFragment fragment;

    AuthorFeedRetryListener(AuthorFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.presenter.refresh(-1L, this.fragment.authorUid);
    }
}
