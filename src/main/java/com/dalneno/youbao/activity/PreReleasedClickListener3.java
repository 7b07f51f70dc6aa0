/*
 * Debounced click listener created by the pre-released view binder; each click that passes the
 * debounce goes with its view to the activity's onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreReleasedClickListener3 extends DebouncingOnClickListener {

    final PreReleasedActivity$$ViewBinder binder;
    final PreReleasedActivity activity;

    PreReleasedClickListener3(final PreReleasedActivity$$ViewBinder binder, final PreReleasedActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }

}
