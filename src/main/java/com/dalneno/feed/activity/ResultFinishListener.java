/*
 * Click listener that ends FeedPostResultActivity with finish; its behavior is the same as
 * ResultCloseListener's.
 */
package com.dalneno.feed.activity;

import android.view.View;

/**
 * 关闭按钮监听
 *
 */
class ResultFinishListener implements View.OnClickListener {
    final FeedPostResultActivity activity;

    ResultFinishListener(FeedPostResultActivity feedpostresultactivity) {
        activity = feedpostresultactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
