/*
 * A pull-down on the cart list refreshes item prices through the fragment's cartManager and
 * reloads guessYouLikeAdapter. A pull-up does nothing.
 */
package com.dalneno.youbao.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class CartRefreshListener implements OnRefreshListener2 {
    final CartFragment fragment;

    CartRefreshListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        this.fragment.cartManager.refreshPrices(this.fragment.getContext());
        this.fragment.guessYouLikeAdapter.loadData();
    }

    /**
     * Left empty, so a pull-up gesture starts no load and leaves the refresh state as it is.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
    }
}
