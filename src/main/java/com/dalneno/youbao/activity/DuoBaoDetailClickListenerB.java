/*
 * Passes clicks on another DuoBaoDetailActivity view to the shared onClick(View) with that view;
 * quick repeat clicks are discarded by the debouncing base class.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoDetailClickListenerB extends DebouncingOnClickListener {
    final DuoBaoDetailActivity$$ViewBinder binder;
    final DuoBaoDetailActivity activity;

    DuoBaoDetailClickListenerB(DuoBaoDetailActivity$$ViewBinder binder, DuoBaoDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
