/*
 * Runnable that wipes the app cache through CacheUtil for the given context. It then posts a
 * DELETE_CACHE event, so listeners hear of it only after the clearing call has returned.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.os.Bundle;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.youbao.push2.CacheUtil;

class ClearCacheTask implements Runnable {
    final Context context;

    final SettingActivity activity;

    ClearCacheTask(SettingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void run() {
        CacheUtil.clearCache(this.context);
        EventCenter.post("DELETE_CACHE", (Bundle) null);
    }
}
