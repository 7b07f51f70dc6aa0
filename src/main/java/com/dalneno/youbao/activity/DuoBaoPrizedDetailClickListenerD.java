/*
 * Routes a click on a fourth prized-detail view to DuoBaoPrizedDetailActivity.onClick(View) with
 * that view; the ButterKnife debouncing base class drops quick repeat clicks before doClick runs.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoPrizedDetailClickListenerD extends DebouncingOnClickListener {
    final DuoBaoPrizedDetailActivity$$ViewBinder binder;
    final DuoBaoPrizedDetailActivity activity;

    DuoBaoPrizedDetailClickListenerD(DuoBaoPrizedDetailActivity$$ViewBinder binder, DuoBaoPrizedDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
