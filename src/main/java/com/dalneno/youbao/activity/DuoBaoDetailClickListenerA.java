/*
 * Forwards a click on a DuoBaoDetailActivity view to its onClick(View); the ButterKnife debouncing
 * base class drops clicks that come before the previous one has been handled.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoDetailClickListenerA extends DebouncingOnClickListener {
    final DuoBaoDetailActivity$$ViewBinder binder;
    final DuoBaoDetailActivity activity;

    DuoBaoDetailClickListenerA(DuoBaoDetailActivity$$ViewBinder binder, DuoBaoDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
