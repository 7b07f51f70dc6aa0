package com.dalneno.youbao.activity;

class DuoBaoRecordPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
  final DuoBaoRecordActivity activity;

  public DuoBaoRecordPagerAdapter(DuoBaoRecordActivity paramDuoBaoRecordActivity, android.support.v4.app.FragmentManager paramManager)
  {
    super(paramManager);
    this.activity = paramDuoBaoRecordActivity;
  }

  @Override
  public int getCount()
  {
    return this.activity.fragments.size();
  }

  @Override
  public android.support.v4.app.Fragment getItem(int paramInt)
  {
    return (android.support.v4.app.Fragment)this.activity.fragments.get(paramInt);
  }

  @Override
  public CharSequence getPageTitle(int paramInt)
  {
    return this.activity.tabTitles[paramInt];
  }
}
