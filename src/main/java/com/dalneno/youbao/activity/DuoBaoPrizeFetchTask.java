/*
 * Asks GoodsOrderApi for one user goods period keyed by prizeId. When the call succeeds with at
 * least one item, it posts a DuoBaoPrizePopupTask carrying that Commodity to the main thread. The
 * request runs synchronously on whichever thread runs this task, and a failed or empty response
 * ends it silently.
 */
package com.dalneno.youbao.activity;

import android.content.Context;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.net.GoodsOrderApi;

class DuoBaoPrizeFetchTask implements Runnable {
    final long prizeId;
    final Context context;
    final DuoBaoActivity activity;

    DuoBaoPrizeFetchTask(DuoBaoActivity activity, long prizeId, Context context) {
        this.activity = activity;
        this.prizeId = prizeId;
        this.context = context;
    }

    @Override
    public void run() {
        ApiResponse response = GoodsOrderApi.loadUserGoodsPeriods(1, 1, prizeId + "", null);
        if (response.getStatus().isSuccess()) {
            if (response.items.size() > 0) {
                Commodity commodity = (Commodity) response.items.get(0);
                CommonApp.postToMainThread(new DuoBaoPrizePopupTask(this, commodity));
            }
        }
    }
}
