/*
 * On click, records an analytics event with a fixed event id and an empty extra, then asks the
 * post activity to make sure the user is logged in.
 */
package com.dalneno.feed.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dalneno.commonlib.analytics.Analytics;

class ContributeClickListener implements OnClickListener {
    final FeedPostActivity activity;

    ContributeClickListener(FeedPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.track(activity.context, 10000401, "");

        activity.ensureLoggedIn();
    }
}
