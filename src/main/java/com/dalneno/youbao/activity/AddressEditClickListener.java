/*
 * Debounced click listener made by the edit screen's view binder. It passes every accepted click
 * to the activity's shared onClick together with the clicked view.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressEditClickListener extends DebouncingOnClickListener {
    final AddressEditActivity$$ViewBinder binder;

    final AddressEditActivity activity;

    AddressEditClickListener(AddressEditActivity$$ViewBinder binder, AddressEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class swallows rapid repeat clicks before doClick is reached.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
