package com.dalneno.youbao.activity;

import android.support.v4.app.ai;
import android.support.v4.app.o;
import android.support.v4.app.x;

class PersonalCenterPagerAdapter extends ai {

    final PersonalCenterActivity activity;

    public PersonalCenterPagerAdapter(PersonalCenterActivity activity, final x fm) {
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
    public o getItem(int position) {
        return (o) activity.fragments.get(position);
    }

}
