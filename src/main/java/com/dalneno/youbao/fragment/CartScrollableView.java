package com.dalneno.youbao.fragment;

import android.content.Context;
import android.support.v7.widget.bw;

class CartScrollableView extends bw {
    final CartFragment fragment;
    boolean scrollEnabled;

    public CartScrollableView(CartFragment cartFragment, Context context) {
        super(context);
        this.fragment = cartFragment;
        this.scrollEnabled = true;
    }

    @Override
    public boolean c() {
        return this.scrollEnabled;
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
