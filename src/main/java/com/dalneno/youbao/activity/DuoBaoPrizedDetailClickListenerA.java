/*
 * Forwards a click on a prized-detail view to DuoBaoPrizedDetailActivity.onClick with the clicked
 * view; the ButterKnife debouncing base class drops clicks arriving before the previous one is
 * handled.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoPrizedDetailClickListenerA extends DebouncingOnClickListener {
    final DuoBaoPrizedDetailActivity$$ViewBinder binder;
    final DuoBaoPrizedDetailActivity activity;

    DuoBaoPrizedDetailClickListenerA(DuoBaoPrizedDetailActivity$$ViewBinder binder, DuoBaoPrizedDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
