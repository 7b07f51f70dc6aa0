/*
 * Debounced click listener built by the settings view binder. Every click that passes the debounce
 * goes to the same activity onClick as the other settings listeners.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener2 extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;

    final SettingActivity activity;

    SettingClickListener2(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The clicked view is passed as is, so onClick can branch on it.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
