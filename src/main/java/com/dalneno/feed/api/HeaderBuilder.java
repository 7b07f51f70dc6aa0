package com.dalneno.feed.api;

import android.content.Context;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.DeviceInfo;
import com.dalneno.commonlib.util.Md5;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.model.UserInfo;

import java.util.Map;

/**
 * Puts the request headers the servers read: device, channel, version, the logged-in user and
 * session, and Sign = md5 hex of (UserId + Session + body) over the exact body sent.
 */
public class HeaderBuilder {

    public static void fillHeaders(Map<String, String> headers, String body) {
        Context context = CommonApp.getContext();
        UserInfo user = AccountManager.getInstance().getUserInfo();
        String userId = user == null ? "0" : String.valueOf(user.id);
        String session = user == null || user.session == null ? "" : user.session;
        headers.put("DeviceId", text(DeviceInfo.instance.getDeviceId2(context)));
        headers.put("Channel", text(CommonApp.getChannelId()));
        headers.put("Version", text(DeviceInfo.instance.getAppVersion(context)));
        headers.put("UserId", userId);
        headers.put("Session", session);
        headers.put("Sign", Md5.md5Hex(userId + session + (body == null ? "" : body)));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** The shop API's calls: the same headers, plus the product the app is. */
    public static void fillProductHeaders(Map<String, String> headers, String body) {
        fillHeaders(headers, body);
        headers.put("SoftId", "20000005");
    }
}
