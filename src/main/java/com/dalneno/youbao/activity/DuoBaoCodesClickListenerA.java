/*
 * Forwards a click on a DuoBaoCodesActivity view to its onClick(View); the ButterKnife debouncing
 * base class ignores clicks arriving before the previous one has been handled.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoCodesClickListenerA extends DebouncingOnClickListener {
    final DuoBaoCodesActivity$$ViewBinder binder;
    final DuoBaoCodesActivity activity;

    DuoBaoCodesClickListenerA(DuoBaoCodesActivity$$ViewBinder binder, DuoBaoCodesActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
