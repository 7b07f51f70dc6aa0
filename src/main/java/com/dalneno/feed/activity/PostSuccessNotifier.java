/*
 * Posts a SAIDAN_SUCCESS event through EventCenter, carrying the posted prize's id under
 * GOODSPERIOD_ID; SubmitPostTask posts this task to the main thread after a successful submit.
 */
package com.dalneno.feed.activity;

import android.os.Bundle;

import com.dalneno.commonlib.event.EventCenter;

/**
 * 晒单上传成功，提示大奖列表更新
 *
 */
class PostSuccessNotifier implements Runnable {
    final SubmitPostTask submitTask;

    PostSuccessNotifier(SubmitPostTask submitTask) {
        this.submitTask = submitTask;
    }

    public void run() {
        Bundle args = new Bundle();
        args.putLong("GOODSPERIOD_ID", submitTask.activity.prizeInfo.id);
        EventCenter.getInstance().post("SAIDAN_SUCCESS", args);
    }
}
