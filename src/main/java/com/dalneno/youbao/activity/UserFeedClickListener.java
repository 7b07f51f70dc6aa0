/*
 * Debounced click listener made by the view binder for UserFeedAcivity. It passes each click that
 * survives the base class's repeat filter, with its view, to the activity's onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFeedClickListener extends DebouncingOnClickListener {
    final UserFeedAcivity$$ViewBinder binder;

    final UserFeedAcivity activity;

    UserFeedClickListener(UserFeedAcivity$$ViewBinder binder, UserFeedAcivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
