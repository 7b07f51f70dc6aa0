/*
 * Serves a fixed list of fragments to a ViewPager, with one title per page taken from the titles
 * array by position.
 */
package com.dalneno.youbao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 最新揭晓分页适配器
 */
public class NewestOpenPagerAdapter extends FragmentPagerAdapter {
    
    private String[] titles;
    private ArrayList fragments = new ArrayList();
    
    public NewestOpenPagerAdapter(FragmentManager fm, ArrayList fragments, String[] titles) {
        super(fm);
        // The supplied list replaces the empty default. titles needs an entry for each fragment,
        // or getPageTitle throws for the extra positions.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    
    @Override
    public Fragment getItem(int i) {
        return (Fragment) fragments.get(i);
    }
    
}
