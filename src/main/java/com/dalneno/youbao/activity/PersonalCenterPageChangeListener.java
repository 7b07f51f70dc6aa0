/*
 * Logs one analytics event through the application context when the personal center pager selects
 * page 0, 1 or 2; both scroll callbacks do nothing.
 */
package com.dalneno.youbao.activity;

import android.support.v4.view.ViewPager;

import com.dalneno.commonlib.analytics.Analytics;

class PersonalCenterPageChangeListener implements ViewPager.OnPageChangeListener {

    final PersonalCenterActivity activity;

    PersonalCenterPageChangeListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // All three pages log the same event id, so the log records that a page was selected but
        // not which one; other positions log nothing.
        switch (position) {
            case 0:
                Analytics.logEvent(activity.getApplicationContext(), 10000208, "");
                break;
            case 1:
                Analytics.logEvent(activity.getApplicationContext(), 10000208, "");
                break;
            case 2:
                Analytics.logEvent(activity.getApplicationContext(), 10000208, "");
                break;
        }
    }

}
