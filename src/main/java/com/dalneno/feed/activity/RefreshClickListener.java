/*
 * On click, asks the feed presenter to refresh items for the activity's goodsId, passing -1 as the
 * pull listener does.
 */
package com.dalneno.feed.activity;

import android.view.View;
import android.view.View.OnClickListener;

class RefreshClickListener implements OnClickListener {
    final FeedActivity activity;

    RefreshClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.refresh(activity.goodsId, -1);
    }
}
