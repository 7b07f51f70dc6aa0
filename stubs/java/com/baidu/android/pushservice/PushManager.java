package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.bba.common.util.CommonParam;

/**
 * Stand-in for the Baidu push SDK's PushManager (a vendor jar that no registry serves). startWork
 * binds at once: like the push service, it answers with a RECEIVE broadcast (method_bind) to the
 * app's PushMessageReceiver, giving this device a channel id.
 */
public class PushManager {

    static CustomPushNotificationBuilder notificationBuilder;

    public static void startWork(Context context, int loginType, String apiKey) {
        String cuid = CommonParam.getCUID(context);
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("method", "method_bind");
        intent.putExtra("error_msg", 0);
        intent.putExtra("appid", apiKey);
        intent.putExtra("user_id", cuid);
        intent.putExtra("channel_id", "ch" + Math.abs(cuid.hashCode()));
        intent.putExtra("request_id", String.valueOf(System.currentTimeMillis()));
        context.sendBroadcast(intent);
    }

    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
        notificationBuilder = builder;
    }
}
