/*
 * Debounced click listener created by the settings view binder. It routes each click that gets
 * through the base class's repeat filter to the activity's onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener3 extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;

    final SettingActivity activity;

    SettingClickListener3(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Only the view is forwarded; the binder field plays no part in the click.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
