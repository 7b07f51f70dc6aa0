/*
 * Forwards a click on a further address-admin view to DuoBaoAddressAdminActivity.onClick(View),
 * passing the view along; repeat clicks made before the previous one is handled are dropped by the
 * debouncing base.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoAddressAdminClickListenerD extends DebouncingOnClickListener {
    final DuoBaoAddressAdminActivity$$ViewBinder binder;
    final DuoBaoAddressAdminActivity activity;

    DuoBaoAddressAdminClickListenerD(DuoBaoAddressAdminActivity$$ViewBinder binder, DuoBaoAddressAdminActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
