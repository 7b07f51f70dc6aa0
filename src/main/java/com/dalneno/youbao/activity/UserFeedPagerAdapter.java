/*
 * FragmentPagerAdapter that reads its pages straight from the activity. The page count is the size
 * of its fragments list, titles come from its titles array, and each page is the fragment at the
 * same index.
 */
package com.dalneno.youbao.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class UserFeedPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final UserFeedAcivity activity;

    public UserFeedPagerAdapter(UserFeedAcivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or a lookup past its end throws.
        return this.activity.titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment)this.activity.fragments.get(position);
    }
}
