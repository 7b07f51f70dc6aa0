/*
 * Click handler that calls NotificationHelper.gotoDuoBao with 0 and the host fragment's context.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import com.dalneno.youbao.push2.NotificationHelper;

class AuthorFeedClickListener implements View.OnClickListener {
    final AuthorFeedFragment fragment;

    AuthorFeedClickListener(AuthorFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // getContext is read at click time, so it reflects whether the fragment is attached when
        // the click happens.
        NotificationHelper.gotoDuoBao(0, this.fragment.getContext());
    }
}
