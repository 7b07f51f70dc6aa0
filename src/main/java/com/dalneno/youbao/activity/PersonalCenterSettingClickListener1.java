/*
 * Debounced click listener created by the settings view binder; each click that passes the
 * debounce goes with its view to the settings activity's shared onClick, and the binder is only
 * stored.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterSettingClickListener1 extends DebouncingOnClickListener {

    final PersonalCenterSettingActivity$$ViewBinder binder;
    final PersonalCenterSettingActivity activity;

    PersonalCenterSettingClickListener1(final PersonalCenterSettingActivity$$ViewBinder binder, final PersonalCenterSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }

}
