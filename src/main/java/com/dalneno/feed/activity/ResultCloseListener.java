/*
 * Click listener that closes FeedPostResultActivity by calling finish on it, which is the same
 * action ResultFinishListener performs.
 */
package com.dalneno.feed.activity;

import android.view.View;

/**
 * 关闭晒单监听
 *
 */
class ResultCloseListener implements View.OnClickListener {
    final FeedPostResultActivity activity;

    ResultCloseListener(FeedPostResultActivity feedpostresultactivity) {
        activity = feedpostresultactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
