/*
 * Debounced click listener made by the view binder. It forwards the clicked view to the add
 * screen's single onClick, like its two sibling listeners.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressAddClickListener3 extends DebouncingOnClickListener {
    final AddressAddActivity$$ViewBinder binder;

    final AddressAddActivity activity;

    AddressAddClickListener3(AddressAddActivity$$ViewBinder binder, AddressAddActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Repeat clicks that arrive too fast are filtered by the base class before this runs.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
