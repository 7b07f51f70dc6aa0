/*
 * Debounced click listener made by the update screen's view binder. It forwards each accepted
 * click, with its view, to the activity's shared onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SoftUpdateClickListener extends DebouncingOnClickListener {
    final SoftUpdateActivity$$ViewBinder binder;

    final SoftUpdateActivity activity;

    SoftUpdateClickListener(SoftUpdateActivity$$ViewBinder binder, SoftUpdateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class drops rapid repeat clicks first.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
