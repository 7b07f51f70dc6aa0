package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class CartRefreshListener implements n {
    final CartFragment fragment;

    CartRefreshListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase pullToRefreshBase) {
        this.fragment.cartManager.loadCart(this.fragment.c());
        this.fragment.guessYouLikeAdapter.reload();
    }

    @Override
    public void b(PullToRefreshBase pullToRefreshBase) {
    }
}
