package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Sina Weibo SDK's SsoHandler (the Weibo SDK is not served here). authorize
 * answers at once, through the app's listener, as one stand-in Weibo user (uid and access_token).
 */
public class SsoHandler {

    public static final String STAND_IN_UID = "weibo-stand-in-user";

    public SsoHandler(Activity activity) {
    }

    public void authorize(WeiboAuthListener listener) {
        Bundle values = new Bundle();
        values.putString("uid", STAND_IN_UID);
        values.putString("access_token", "weibo-stand-in-token");
        values.putString("expires_in", "157679999");
        listener.onComplete(values);
    }
}
