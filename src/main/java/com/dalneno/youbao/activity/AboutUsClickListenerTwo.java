/*
 * Passes clicks on a second about-page view to AboutUsActivity.onClick(View); the ButterKnife
 * debouncing base class ignores any click that arrives before the previous click has been handled.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListenerTwo extends DebouncingOnClickListener {
    final AboutUsActivity$$ViewBinder binder;
    final AboutUsActivity activity;

    AboutUsClickListenerTwo(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
