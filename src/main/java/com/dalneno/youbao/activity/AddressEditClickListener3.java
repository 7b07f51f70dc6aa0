/*
 * Debounced click listener created by the edit screen's view binder. Like its two siblings, it
 * routes the clicked view to the activity's onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressEditClickListener3 extends DebouncingOnClickListener {
    final AddressEditActivity$$ViewBinder binder;

    final AddressEditActivity activity;

    AddressEditClickListener3(AddressEditActivity$$ViewBinder binder, AddressEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Clicks repeated too quickly are dropped by the base class first.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
