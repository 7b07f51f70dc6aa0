/*
 * Serves the activity's fragment list and tab titles to a view pager. The page count comes from
 * the fragment list, so tabTitles must have at least as many entries or the title lookup throws.
 */
package com.dalneno.youbao.activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class PersonalCenterPagerAdapter extends FragmentPagerAdapter {

    final PersonalCenterActivity activity;

    public PersonalCenterPagerAdapter(PersonalCenterActivity activity, final FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) activity.fragments.get(position);
    }

}
