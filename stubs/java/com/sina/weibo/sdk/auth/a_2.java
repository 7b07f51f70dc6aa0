package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the Sina Weibo SDK's Oauth2AccessToken (named a_2 in the app's code):
 * a(Bundle) = parseAccessToken, a() = isSessionValid, b() = getUid, c() = getToken.
 */
public class a_2 {
    private String uid;
    private String token;

    public static a_2 a(Bundle values) {
        a_2 token = new a_2();
        token.uid = values.getString("uid");
        token.token = values.getString("access_token");
        return token;
    }

    public boolean a() {
        return !TextUtils.isEmpty(token);
    }

    public String b() {
        return uid;
    }

    public String c() {
        return token;
    }
}
