/*
 * Feeds the red-packets ViewPager from the activity's fragments list and tabTitles array, matching
 * pages to titles by index. tabTitles needs at least as many entries as fragments, or getPageTitle
 * throws.
 */
package com.dalneno.youbao.activity;

class DuobaoRedPacketsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
  final DuobaoRedPacketsActivity activity;

  public DuobaoRedPacketsPagerAdapter(DuobaoRedPacketsActivity activity, android.support.v4.app.FragmentManager fragmentManager)
  {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override
  public int getCount()
  {
    return this.activity.fragments.size();
  }

  @Override
  public android.support.v4.app.Fragment getItem(int position)
  {
    return (android.support.v4.app.Fragment)this.activity.fragments.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    return this.activity.tabTitles[position];
  }
}
