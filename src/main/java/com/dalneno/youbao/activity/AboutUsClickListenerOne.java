/*
 * Forwards a click on an about-page view to AboutUsActivity.onClick with the clicked view; the
 * ButterKnife debouncing base class drops clicks that arrive before the previous one has been
 * handled.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListenerOne extends DebouncingOnClickListener {
    final AboutUsActivity$$ViewBinder binder;
    final AboutUsActivity activity;

    AboutUsClickListenerOne(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
