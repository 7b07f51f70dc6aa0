/*
 * Routes a click on an address-admin view to DuoBaoAddressAdminActivity.onClick with the clicked
 * view, so one handler serves several views; the debouncing base class drops quick repeat clicks.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoAddressAdminClickListenerA extends DebouncingOnClickListener {
    final DuoBaoAddressAdminActivity$$ViewBinder binder;
    final DuoBaoAddressAdminActivity activity;

    DuoBaoAddressAdminClickListenerA(DuoBaoAddressAdminActivity$$ViewBinder binder, DuoBaoAddressAdminActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
