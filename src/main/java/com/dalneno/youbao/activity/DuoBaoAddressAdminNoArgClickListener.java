/*
 * Forwards a click to the no-argument DuoBaoAddressAdminActivity.onClick(), dropping the clicked
 * view, so that handler cannot tell which view fired; the debouncing base class drops rapid repeat
 * clicks.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoAddressAdminNoArgClickListener extends DebouncingOnClickListener {
    final DuoBaoAddressAdminActivity$$ViewBinder binder;
    final DuoBaoAddressAdminActivity activity;

    DuoBaoAddressAdminNoArgClickListener(DuoBaoAddressAdminActivity$$ViewBinder binder, DuoBaoAddressAdminActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
