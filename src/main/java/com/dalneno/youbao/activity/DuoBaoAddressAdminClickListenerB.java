/*
 * Sends clicks on another address-admin view to DuoBaoAddressAdminActivity.onClick(View), passing
 * the view that fired; the ButterKnife debouncing base class drops a click arriving before the
 * previous one finished.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoAddressAdminClickListenerB extends DebouncingOnClickListener {
    final DuoBaoAddressAdminActivity$$ViewBinder binder;
    final DuoBaoAddressAdminActivity activity;

    DuoBaoAddressAdminClickListenerB(DuoBaoAddressAdminActivity$$ViewBinder binder, DuoBaoAddressAdminActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
