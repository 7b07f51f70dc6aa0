/*
 * Debounced click listener built by the update screen's view binder. Each click that survives the
 * debounce goes to the same activity onClick as its sibling listener.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SoftUpdateClickListener2 extends DebouncingOnClickListener {
    final SoftUpdateActivity$$ViewBinder binder;

    final SoftUpdateActivity activity;

    SoftUpdateClickListener2(SoftUpdateActivity$$ViewBinder binder, SoftUpdateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The view is passed unchanged so onClick can branch on it.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
