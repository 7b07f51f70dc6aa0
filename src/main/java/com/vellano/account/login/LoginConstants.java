package com.vellano.account.login;

/**
 * The app's ids at the sign-in services (the same ids that the share module registers).
 */
public class LoginConstants {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
}
