/*
 * Debounced click listener created by the recharge record view binder; each click that passes the
 * debounce goes with its view to the activity's onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeRecordClickListener2 extends DebouncingOnClickListener {

    final RechargeRecordActivity$$ViewBinder binder;
    final RechargeRecordActivity activity;

    RechargeRecordClickListener2(final RechargeRecordActivity$$ViewBinder binder, final RechargeRecordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }

}
