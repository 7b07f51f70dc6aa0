/*
 * Hands a click on a third address-admin view to the activity's shared onClick(View) with that
 * view as argument; the debouncing base class discards rapid repeat clicks before doClick runs.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoAddressAdminClickListenerC extends DebouncingOnClickListener {
    final DuoBaoAddressAdminActivity$$ViewBinder binder;
    final DuoBaoAddressAdminActivity activity;

    DuoBaoAddressAdminClickListenerC(DuoBaoAddressAdminActivity$$ViewBinder binder, DuoBaoAddressAdminActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
