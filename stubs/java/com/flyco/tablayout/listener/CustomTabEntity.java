package com.flyco.tablayout.listener;

/**
 * Stands in for FlycoTabLayout's CustomTabEntity (FlycoTabLayout is not served for the support
 * library): one tab of a CommonTabLayout, its title and its selected and unselected icons.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
