package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * Stand-in for the Sina Weibo SDK's WeiboAuthListener (the Weibo SDK is not served by any
 * registry here): how a Weibo sign-in answers the app.
 */
public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onCancel();

    void onWeiboException(com.sina.weibo.sdk.b.c_2 e);
}
