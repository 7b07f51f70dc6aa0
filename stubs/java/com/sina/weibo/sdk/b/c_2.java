package com.sina.weibo.sdk.b;

/**
 * Stand-in for the Sina Weibo SDK's WeiboException (named c_2 in the app's code).
 */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
