/*
 * Debounced click listener made by the activity's view binder. Each click the base class lets
 * through goes to the activity's shared onClick with the clicked view.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressAddClickListener extends DebouncingOnClickListener {
    final AddressAddActivity$$ViewBinder binder;

    final AddressAddActivity activity;

    AddressAddClickListener(AddressAddActivity$$ViewBinder binder, AddressAddActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class drops rapid repeat clicks before doClick runs.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
