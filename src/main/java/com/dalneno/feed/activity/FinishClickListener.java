/*
 * Finishes the owning FeedActivity on any click it is attached to, returning to the screen beneath
 * it.
 */
package com.dalneno.feed.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FinishClickListener implements OnClickListener {
    final FeedActivity activity;

    FinishClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();  
    }
}
