/*
 * Keeps process-wide static state (a handler, a context and a cached channel id) for the rest of
 * the library; handler and context must be set before these methods are used.
 */
package com.dalneno.commonlib;

import android.content.Context;
import android.os.Handler;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.util.StringUtil;

public class CommonApp {

    public static Handler handler;
    public static Context context;
    public static String channelId = "";

    public static void postToMainThread(Runnable pRunnable) {
        // A task is dropped silently when either it or the handler is null.
        if (pRunnable != null && handler != null) {
            handler.post(pRunnable);
        }
    }

    public static Context getContext() {
        return context;
    }


    /**
     * 获取渠道名称
     */
    public static String getChannelId() {
        // An empty cache is refilled on every call, so a lookup that keeps returning empty is
        // repeated each time.
        if (StringUtil.isEmpty(channelId)) {
            channelId = Analytics.getChannel(context);
        }
        return channelId;
    }
}
