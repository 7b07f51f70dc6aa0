/*
 * Hands a click on a third prized-detail view to the activity's shared onClick(View) with the view
 * as argument; the debouncing base ignores clicks that come before the last one finished.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoPrizedDetailClickListenerC extends DebouncingOnClickListener {
    final DuoBaoPrizedDetailActivity$$ViewBinder binder;
    final DuoBaoPrizedDetailActivity activity;

    DuoBaoPrizedDetailClickListenerC(DuoBaoPrizedDetailActivity$$ViewBinder binder, DuoBaoPrizedDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
