package com.vellano.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.vellano.account.login.model.UserInfo;

/**
 * The app's account: who is logged in, kept in SharedPreferences so that it survives a restart.
 * Logging in opens the login screen; the sign-in result comes back through
 * {@link #onLoginSuccess(Context, UserInfo)}.
 */
public class AccountManager {

    private static final String PREFS = "account";
    private static AccountManager instance;

    private UserInfo userInfo;
    private q pendingCallback;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private AccountManager() {
    }

    /** Reads the kept account. */
    public synchronized void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp.getLong("id", 0) == 0) {
            userInfo = null;
            return;
        }
        UserInfo info = new UserInfo();
        info.id = sp.getLong("id", 0);
        info.userName = sp.getString("userName", null);
        info.nickName = sp.getString("nickName", null);
        info.avatarUrl = sp.getString("avatarUrl", null);
        info.telephone = sp.getString("telephone", null);
        info.session = sp.getString("session", null);
        info.loginTime = sp.getLong("loginTime", 0);
        userInfo = info;
    }

    public synchronized boolean isLoggedIn() {
        return userInfo != null;
    }

    public boolean isLoggedIn(Context context) {
        return isLoggedIn();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public void login(Context context) {
        login(context, null);
    }

    /** Opens the login screen; the callback gets {@code a(0, code)} once the user is signed in. */
    public void login(Context context, q callback) {
        synchronized (this) {
            pendingCallback = callback;
        }
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Keeps the account that a sign-in gave and tells the waiting caller. */
    public void onLoginSuccess(Context context, UserInfo info) {
        q callback;
        synchronized (this) {
            info.loginTime = System.currentTimeMillis();
            userInfo = info;
            prefs(context).edit()
                    .putLong("id", info.id)
                    .putString("userName", info.userName)
                    .putString("nickName", info.nickName)
                    .putString("avatarUrl", info.avatarUrl)
                    .putString("telephone", info.telephone)
                    .putString("session", info.session)
                    .putLong("loginTime", info.loginTime)
                    .apply();
            callback = pendingCallback;
            pendingCallback = null;
        }
        if (callback != null) {
            callback.a(0, 0);
        }
    }

    public void logout(Context context) {
        logout(context, null);
    }

    public void logout(Context context, q callback) {
        synchronized (this) {
            userInfo = null;
            prefs(context).edit().clear().apply();
        }
        if (callback != null) {
            callback.a(0, 0);
        }
    }

    public synchronized long getUserId(Context context) {
        return userInfo == null ? 0 : userInfo.id;
    }

    public synchronized String getUserName() {
        return userInfo == null ? null : userInfo.userName;
    }

    public synchronized long getLoginTime(Context context) {
        return userInfo == null ? 0 : userInfo.loginTime;
    }

    public synchronized UserInfo getUserInfo() {
        return userInfo;
    }

    /** Opens the account's details, where its phone is shown; asks to log in first if needed. */
    public void bindPhone(Context context) {
        if (!isLoggedIn()) {
            login(context);
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
