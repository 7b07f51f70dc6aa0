/*
 * Entry point to the push SDK. It starts the SDK with the api_key meta-data value, stores the
 * channel id from bind in the push_sp preferences, reads it back, and queues ChannelUploadTask to
 * send the user and channel ids.
 */
package com.dalneno.youbao.push;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;

public class PushHelper {

    public static final String SP_NAME = "push_sp";
    public static final String SP_KEY_CHANNEL_ID = "key_channel_id";

    public static void startPush(Context context) {
        PushManager.startWork(context, 0, AppUtil.getMetaDataString(context, "api_key"));
    }

    public static void saveChannelId(Context context, String channelId) {
        // A null context or an empty channel id leaves the stored value unchanged. commit writes
        // synchronously, and MODE_MULTI_PROCESS asks for the file to be reloaded across processes.
        if ((context == null) || (StringUtil.isEmpty(channelId))) return;
        context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).edit().putString(SP_KEY_CHANNEL_ID, channelId).commit();
    }

    public static String getChannelId(Context context) {
        // Returns an empty string both for a null context and when no channel id has been saved.
        return (context == null) ? "" : context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).getString(SP_KEY_CHANNEL_ID, "");
    }

    public static void uploadUserId(String channelId, long currentUserId) {
        // Returns as soon as the task is handed to TaskExecutor; the upload result is only logged
        // by the task.
        TaskExecutor.executeCached(new ChannelUploadTask(currentUserId, channelId));
    }

}
