/*
 * Debounced click listener made by the settings screen's view binder. It forwards each accepted
 * click, with the clicked view, to the activity's shared onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;

    final SettingActivity activity;

    SettingClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class drops rapid repeat clicks before this runs.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
