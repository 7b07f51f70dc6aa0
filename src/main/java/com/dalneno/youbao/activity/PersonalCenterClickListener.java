/*
 * Debounced click listener created by the view binder; each click that passes the debounce is
 * forwarded to the personal center activity's onClick, and the binder reference is only stored.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterClickListener extends DebouncingOnClickListener {

    final PersonalCenterActivity$$ViewBinder binder;
    final PersonalCenterActivity activity;

    PersonalCenterClickListener(final PersonalCenterActivity$$ViewBinder binder, final PersonalCenterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }

}
