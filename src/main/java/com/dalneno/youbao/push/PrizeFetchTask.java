/*
 * Background step of the prize push. It loads the user's period record for the pushed resource id.
 * When the call succeeds with at least one item, it hands the first item to PrizeNotifyTask on the
 * main thread. An unsuccessful or empty response ends without any notification.
 */
package com.dalneno.youbao.push;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.net.GoodsOrderApi;

class PrizeFetchTask implements Runnable {
    final BaiduPushMessageReceiver receiver;
    final long resId;

    PrizeFetchTask(BaiduPushMessageReceiver receiver, long resId) {
        this.receiver = receiver;
        this.resId = resId;
    }

    public void run() {
        ApiResponse resp = GoodsOrderApi.loadUserPeriod("", resId, null);
        // Both checks must pass; only the first item is used, even if more come back.
        if ((resp.getStatus().isSuccess()) && (resp.items.size() > 0)) {
            Commodity prize = (Commodity) resp.items.get(0);
            CommonApp.postToMainThread(new PrizeNotifyTask(this, prize));
        }
    }
}
