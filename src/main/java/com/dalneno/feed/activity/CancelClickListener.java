/*
 * Finishes the owning FeedPostActivity on any click it is attached to, returning to the screen
 * beneath it.
 */
package com.dalneno.feed.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
    final FeedPostActivity activity;

    CancelClickListener(FeedPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
