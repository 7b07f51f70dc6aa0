/*
 * Background step of the push refresh: loads feed items from GoodsOrderApi and, on success, posts
 * an AddPushItemsTask to the main thread. A failed load is dropped until PeriodicCheckTask's next
 * run.
 */
package com.dalneno.youbao.push2;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.net.GoodsOrderApi;

class FetchPushTask implements Runnable {

        final PeriodicCheckTask owner;

        FetchPushTask(PeriodicCheckTask task){
            owner = task;
        }

        @Override
        public void run() {

            ApiResponse resp = GoodsOrderApi.loadFeedItems();
            if (resp.getStatus().isSuccess()) {
                CommonApp.postToMainThread(new AddPushItemsTask(this, resp));
            }
        }
    }
