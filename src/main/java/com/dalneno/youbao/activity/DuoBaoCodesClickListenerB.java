/*
 * Sends clicks on a second DuoBaoCodesActivity view to the same onClick(View) with the clicked
 * view; the debouncing base drops rapid repeats before doClick is reached.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoCodesClickListenerB extends DebouncingOnClickListener {
    final DuoBaoCodesActivity$$ViewBinder binder;
    final DuoBaoCodesActivity activity;

    DuoBaoCodesClickListenerB(DuoBaoCodesActivity$$ViewBinder binder, DuoBaoCodesActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
