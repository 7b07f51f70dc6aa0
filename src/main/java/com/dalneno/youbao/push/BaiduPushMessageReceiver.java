/*
 * Handles callbacks from the Baidu push SDK. A successful bind saves the channel id through
 * PushHelper and, if a user is logged in, uploads that user's id with it in the background. For a
 * pass-through message, the msgtype inside custom_content picks the reaction: an address
 * notification carrying a deep link, a background prize lookup that ends in a prize notification,
 * or a red-packet notification plus a SHOW_REDPACKETS_POP_WINDOW event. The notification, tag and
 * unbind callbacks only log.
 */
package com.dalneno.youbao.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.activity.DuobaoRedPacketsActivity;
import com.dalneno.youbao.push2.LogUtil;
import com.dalneno.youbao.push2.NotificationHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver。
 * onBind用来处理startWork返回值；
 * onMessage用来接收透传消息； onSetTags、onDelTags、onListTags是tag相关操作的回调；
 * onNotificationClicked在通知被点击时回调； onUnbind是stopWork接口的返回值回调；
 */
public class BaiduPushMessageReceiver extends PushMessageReceiver {

    /**
     * 调用PushManager.startWork后，sdk将对push服务器发起绑定请求，这个过程是异步的。
     * 绑定请求的结果通过onBind返回。
     *
     * @param context   BroadcastReceiver的执行Context
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appid     应用id。errorCode非0时为null
     * @param userId    应用user id。errorCode非0时为null
     * @param channelId 应用channel id。errorCode非0时为null
     * @param requestId 向服务端发起的请求id。在追查问题时有用；
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        // All bind results are logged, including failures, where the ids are null.
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.e("BaiduPushMessageReceive", responseString);

        // 绑定成功，保存channel id并上传当前用户信息
        if (errorCode == 0) {
            // Saved whether or not anyone is logged in, so the stored channel id does not depend
            // on the upload below.
            PushHelper.saveChannelId(context, channelId);

            // An empty string means nobody is logged in. Otherwise the id is built as text and
            // parsed back to a long, and a non-numeric value is printed and skipped.
            String currentUserId = AccountManager.getInstance().isLoggedIn() ? "" + AccountManager.getInstance().getUserId(context) : "";
            if (!StringUtil.isEmpty(currentUserId)) {
                try {
                    PushHelper.uploadUserId(channelId, Long.parseLong(currentUserId));
                    // Logged right after uploadUserId hands the request to TaskExecutor, not after
                    // the server has answered.
                    Log.e("BaiduPushMessageReceive", "onBind: " + "绑定用户信息成功");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {

        // customContentString is only logged; the JSON that drives the handling is read from
        // message.
        Log.e("BaiduPushMessageReceive", "透传消息 onMessage=\"" + message
                + "\" customContentString=" + customContentString);

        // An empty message is ignored before any JSON parsing.
        if (StringUtil.isEmpty(message)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(message);
            // A missing or non-object custom_content makes getJSONObject throw JSONException,
            // which the outer catch prints.
            JSONObject dataObject = jsonObject.getJSONObject("custom_content");
            if (dataObject != null) {
                // optInt and optLong give 0 for missing keys, so a message without msgtype falls
                // into the default case and is only logged.
                int msgType = dataObject.optInt("msgtype");
                int resType = dataObject.optInt("restype");
                long resId = dataObject.optLong("resid");

                Log.e("BaiduPushMessageReceive", "onMessage: " + "msgType : " + msgType + ", resType : " + resType + ", resId : " + resId);
                switch (msgType) {
                    case 132: // 推送收货地址
                        // For type 132, only restype 1 shows the address notification; any other
                        // restype does nothing.
                        if (resType == 1) {
                            try {
                                // Intent.parseUri on a plain URI gives a VIEW intent with this
                                // data, so it carries the activity scheme and the
                                // action_duobao_confirm_address action that UriRouter handles. The
                                // single-quoted JSON is accepted by JSONObject's lenient parsing.
                                Intent intent = Intent.parseUri("yb91txwd20141231://{'act':'action_duobao_confirm_address','type':'0'}", 0);
                                NotificationHelper.showNotification(CommonApp.getContext(), 1, intent, "请填写收货地址", "请填写您的收货地址，以便奖品配发。");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 128:// 中奖推送
                        // The lookup needs a network call, so it runs on TaskExecutor, and
                        // PrizeFetchTask passes the result back to the main thread.
                        TaskExecutor.executeCached(new PrizeFetchTask(this, resId));
                        break;
                    // Type 131 is accepted and ignored, which keeps it out of the "cannot handle"
                    // log.
                    case 131:
                        break;

                    case 130://晒单红包推送
                        Log.e("BaiduPushMessageReceive", "onMessage: " + " resType : " + resType);

                        // Both restype cases open the same red-packet screen and fire the same
                        // event, and only the notification text differs. Any other restype shows
                        // nothing.
                        Intent intent = new Intent(context, DuobaoRedPacketsActivity.class);
                        intent.putExtra("key_goto_main", true);
                        if (resType == 0) {
                            NotificationHelper.showNotification(CommonApp.getContext(), 1, intent, "恭喜你", "您一元有宝的晒单已审核通过并获得晒单红包，请尽快消费，以免过期。");
                            // The event carries no Bundle; only its name is delivered to
                            // listeners.
                            EventCenter.getInstance().notifyListeners("SHOW_REDPACKETS_POP_WINDOW", (Bundle) null);
                        } else if (resType == 1) {
                            NotificationHelper.showNotification(CommonApp.getContext(), 1, intent, "恭喜你", "恭喜你获得了\"充值送红包\"活动的红包，请尽快消费，以免过期。");
                            EventCenter.getInstance().notifyListeners("SHOW_REDPACKETS_POP_WINDOW", (Bundle) null);
                        }
                        break;
                    default:
                        // Any unlisted msgtype, including 0 from a missing key, ends here.
                        Log.e("BaiduPushMessageReceive", "无法处理的推送类型");
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 onNotificationClicked title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        // Logged through LogUtil.debug rather than Log.e, and no navigation happens on a click.
        LogUtil.debug("BaiduPushMessageReceive", notifyString);
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {

        String notifyString = "通知到达 onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        Log.e("BaiduPushMessageReceive", notifyString);
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context       上下文
     * @param errorCode     错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
     * @param successTags   设置成功的tag
     * @param failTags      设置失败的tag
     * @param requestId     分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " successTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        // Tag results are only logged, and failTags are not retried.
        Log.e("BaiduPushMessageReceive", responseString);
    }

    /**
     * delTags() 的回调函数。
     *
     * @param context       上下文
     * @param errorCode     错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
     * @param successTags   成功删除的tag
     * @param failTags      删除失败的tag
     * @param requestId     分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " successTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.e("BaiduPushMessageReceive", responseString);
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示列举tag成功；非0表示失败。
     * @param tags      当前应用设置的所有tag。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.e("BaiduPushMessageReceive", responseString);
    }

    /**
     * PushManager.stopWork() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示从云推送解绑定成功；非0表示失败。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
        Log.e("BaiduPushMessageReceive", responseString);

        // A successful unbind is only logged; the saved channel id stays in preferences.
        if (errorCode == 0) {
            Log.e("BaiduPushMessageReceive", "解绑成功");
        }
    }
}
