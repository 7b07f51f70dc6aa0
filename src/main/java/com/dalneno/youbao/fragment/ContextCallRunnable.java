/*
 * Defers UserinfoFragment.fetchWinnerInfo for the stored order number and context until run is
 * called, so the call can be posted elsewhere.
 */
package com.dalneno.youbao.fragment;

import android.content.Context;

final class ContextCallRunnable implements Runnable {
    final Context context;
    final String orderSn;

    ContextCallRunnable(String orderSn, Context context) {
        this.orderSn = orderSn;
        this.context = context;
    }

    @Override
    public void run() {
        UserinfoFragment.fetchWinnerInfo(this.orderSn, this.context);
    }
}
