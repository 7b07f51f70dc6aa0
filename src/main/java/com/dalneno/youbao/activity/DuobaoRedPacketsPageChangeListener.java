package com.dalneno.youbao.activity;

import android.support.v4.view.ViewPager;

import com.dalneno.commonlib.analytics.Analytics;

class DuobaoRedPacketsPageChangeListener implements ViewPager.OnPageChangeListener {
  final DuobaoRedPacketsActivity activity;

  DuobaoRedPacketsPageChangeListener(DuobaoRedPacketsActivity paramDuobaoRedPacketsActivity)
  {
    this.activity = paramDuobaoRedPacketsActivity;
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public void onPageSelected(int paramInt)
  {
    switch (paramInt)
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
