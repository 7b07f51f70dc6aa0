/*
 * Main-thread step of the push fetch: appends the items of a successful ApiResponse to
 * PushScheduler's shared pushQueue. FetchPushTask posts it, so the queue is changed on the main
 * thread.
 */
package com.dalneno.youbao.push2;

import com.dalneno.commonlib.net.ApiResponse;

class AddPushItemsTask implements  Runnable{

        final FetchPushTask owner;
        final ApiResponse response;

        AddPushItemsTask(FetchPushTask task, ApiResponse apiResponse){
            owner = task;
            response = apiResponse;
        }

        @Override
        public void run() {
            PushScheduler.pushQueue.addAll(response.items);
        }
    }
