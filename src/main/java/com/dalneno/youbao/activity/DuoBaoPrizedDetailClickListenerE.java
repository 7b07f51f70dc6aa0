/*
 * Passes clicks on a fifth prized-detail view to DuoBaoPrizedDetailActivity.onClick with the
 * clicked view; clicks arriving before the previous one has been handled are dropped by the
 * debouncing base.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoPrizedDetailClickListenerE extends DebouncingOnClickListener {
    final DuoBaoPrizedDetailActivity$$ViewBinder binder;
    final DuoBaoPrizedDetailActivity activity;

    DuoBaoPrizedDetailClickListenerE(DuoBaoPrizedDetailActivity$$ViewBinder binder, DuoBaoPrizedDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
