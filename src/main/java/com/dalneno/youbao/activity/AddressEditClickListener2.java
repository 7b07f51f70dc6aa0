/*
 * Debounced click listener made by the view binder for the edit screen. Each click that passes the
 * debounce goes straight to the activity's single onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressEditClickListener2 extends DebouncingOnClickListener {
    final AddressEditActivity$$ViewBinder binder;

    final AddressEditActivity activity;

    AddressEditClickListener2(AddressEditActivity$$ViewBinder binder, AddressEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The view is forwarded unchanged, so onClick can branch on which control fired.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
