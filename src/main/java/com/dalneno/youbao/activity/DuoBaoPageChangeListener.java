/*
 * Keeps the bottom tab bar in step with the ViewPager by selecting the tab that matches each newly
 * selected page.
 */
package com.dalneno.youbao.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dalneno.commonlib.event.EventCenter;

class DuoBaoPageChangeListener implements ViewPager.OnPageChangeListener {
    final DuoBaoActivity activity;

    DuoBaoPageChangeListener(DuoBaoActivity activity) {
        this.activity = activity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        this.activity.tlBottom.setCurrentTab(position);
        // Landing on page 0 or 1 while the static isRunning flag is set clears the flag and sends
        // one UPDATE_GOODS_STATE event; clearing it first means later selections send nothing
        // until the flag is set again.
        if ((position == 0 || position == 1) && DuoBaoActivity.isRunning) {
            DuoBaoActivity.isRunning = false;
            EventCenter.getInstance().notifyListeners("UPDATE_GOODS_STATE", (Bundle) null);
        }
    }

    public void onPageScrollStateChanged(int state) {
    }
}
