/*
 * Logs an analytics event when the red-packets pager settles on a page; scroll progress and
 * scroll-state changes are ignored.
 */
package com.dalneno.youbao.activity;

import android.support.v4.view.ViewPager;

import com.dalneno.commonlib.analytics.Analytics;

class DuobaoRedPacketsPageChangeListener implements ViewPager.OnPageChangeListener {
  final DuobaoRedPacketsActivity activity;

  DuobaoRedPacketsPageChangeListener(DuobaoRedPacketsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    // Only positions 0 and 1 send an event, both with the same arguments and the application
    // context; any other position logs nothing.
    switch (position)
    {
    case 0:
      Analytics.onEvent(activity.getApplicationContext(), 10000501, "");
      break;
    case 1:
      Analytics.onEvent(activity.getApplicationContext(), 10000501, "");
      break;
    default:
      break;
    }
  }
}
