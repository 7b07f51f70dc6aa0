/*
 * Sends clicks on a second prized-detail view to DuoBaoPrizedDetailActivity.onClick(View), passing
 * the view that fired; rapid repeat clicks are discarded by the debouncing base class.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoPrizedDetailClickListenerB extends DebouncingOnClickListener {
    final DuoBaoPrizedDetailActivity$$ViewBinder binder;
    final DuoBaoPrizedDetailActivity activity;

    DuoBaoPrizedDetailClickListenerB(DuoBaoPrizedDetailActivity$$ViewBinder binder, DuoBaoPrizedDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
