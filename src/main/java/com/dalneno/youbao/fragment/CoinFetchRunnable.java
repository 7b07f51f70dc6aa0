/*
 * Loads the user's coin count from a URL and hands the result to the main thread. On success, the
 * first Score's value goes to CoinUpdateRunnable, and an empty list goes to CoinZeroRunnable. A
 * response whose status is not a success posts nothing, so the label keeps its old text.
 */
package com.dalneno.youbao.fragment;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.model.Score;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.lang.ref.WeakReference;

class CoinFetchRunnable implements Runnable {
    final UserinfoFragment fragment;
    final String url;
    final WeakReference fragmentRef;

    CoinFetchRunnable(UserinfoFragment fragment, String url, WeakReference fragmentRef) {
        this.fragment = fragment;
        this.url = url;
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void run() {
        // The load runs on whichever thread calls run; only the label updates are posted to the
        // main thread.
        ApiResponse result = GoodsOrderApi.loadUserCoin(this.url, null);
        if (result.getStatus().isSuccess()) {
            if (result.items.size() > 0) {
                final int newCoin = ((Score) result.items.get(0)).value;
                CommonApp.postToMainThread(new CoinUpdateRunnable(this, newCoin));
                return;
            }
            CommonApp.postToMainThread(new CoinZeroRunnable(this));
        }
    }
}
