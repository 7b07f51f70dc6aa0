/*
 * Debounced click listener created by the view binder. It hands each accepted click to the same
 * activity onClick as the other add-screen click listeners.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressAddClickListener2 extends DebouncingOnClickListener {
    final AddressAddActivity$$ViewBinder binder;

    final AddressAddActivity activity;

    AddressAddClickListener2(AddressAddActivity$$ViewBinder binder, AddressAddActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The clicked view is passed unchanged, so onClick can tell which control fired.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
