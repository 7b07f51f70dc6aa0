/*
 * LinearLayoutManager whose horizontal scrolling can be switched off at runtime.
 * canScrollHorizontally reports scrollEnabled, which starts true and is changed through
 * setScrollEnabled.
 */
package com.dalneno.youbao.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class CartScrollableView extends LinearLayoutManager {
    final CartFragment fragment;
    boolean scrollEnabled;

    public CartScrollableView(CartFragment cartFragment, Context context) {
        super(context);
        this.fragment = cartFragment;
        this.scrollEnabled = true;
    }

    /**
     * Only the horizontal query is gated; vertical scrolling keeps the default behaviour.
     */
    @Override
    public boolean canScrollHorizontally() {
        return this.scrollEnabled;
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
