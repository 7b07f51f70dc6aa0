/*
 * Debounced click listener made by the settings screen's view binder. Like the other three
 * settings listeners, it calls the activity's single onClick with the clicked view.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener4 extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;

    final SettingActivity activity;

    SettingClickListener4(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Quick repeat clicks are filtered out by the base class before this call.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
