/*
 * Runnable that moves the activity's mVpContent pager to tabIndex, reading the index when it runs
 * rather than when it was built.
 */
package com.dalneno.youbao.activity;

class UserFeedPageSwitchTask implements Runnable {
    final UserFeedAcivity activity;

    UserFeedPageSwitchTask(UserFeedAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.mVpContent.setCurrentItem(this.activity.tabIndex);
    }
}
