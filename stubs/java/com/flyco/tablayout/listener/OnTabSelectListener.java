package com.flyco.tablayout.listener;

/**
 * Stands in for FlycoTabLayout's OnTabSelectListener (FlycoTabLayout is not served for the
 * support library): told when a tab is tapped.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
