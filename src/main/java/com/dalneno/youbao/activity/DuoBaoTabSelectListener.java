/*
 * Moves the top ViewPager to the tapped tab without a scroll animation, the reverse of what
 * DuoBaoPageChangeListener does; reselecting a tab does nothing.
 */
package com.dalneno.youbao.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class DuoBaoTabSelectListener implements OnTabSelectListener {
    final DuoBaoActivity activity;

    DuoBaoTabSelectListener(DuoBaoActivity activity) {
        this.activity = activity;
    }

    public void onTabSelect(int position) {
        this.activity.vpTop.setCurrentItem(position, false);
    }

    public void onTabReselect(int position) {
    }
}
