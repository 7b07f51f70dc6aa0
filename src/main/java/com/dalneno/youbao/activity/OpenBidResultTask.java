/*
 * Opens the common web activity with an empty title on a bid result URL built from the payment
 * batch number.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;

class OpenBidResultTask implements Runnable {

    final OrderPayResultCallback callback;
    final String batchNo;

    OpenBidResultTask(final OrderPayResultCallback callback, final String batchNo) {
        this.callback = callback;
        this.batchNo = batchNo;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(callback.context, CommonWebActivity.class);
        // NEW_TASK is needed because the activity is started from the callback's plain Context,
        // which need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "");
        // The batch number is concatenated as given, so batch 123 gives a query ending in
        // BatchNo=123.
        intent.putExtra("url", "http://api.example/orderMsg/getBidResult?BatchNo=" + batchNo);
        callback.context.startActivity(intent);
    }

}
