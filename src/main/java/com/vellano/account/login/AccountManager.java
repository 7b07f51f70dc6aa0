package com.vellano.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.vellano.account.login.model.UserInfo;

import org.json.JSONException;

/**
 * The app's account: who is logged in, kept in SharedPreferences so that it survives a restart.
 * {@link #login(Context, q)} opens the login screen; the sign-in result comes back through
 * {@link #onLoginSuccess(Context, UserInfo)}, which also keeps the sign-in that renews the session.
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
        info.signIn = sp.getString("signIn", null);
        userInfo = info;
    }

    public synchronized boolean isLoggedIn() {
        return userInfo != null;
    }

    /**
     * Renews the kept account's session at the account server with its sign-in (off the main
     * thread); when that fails the account is logged out. True only with a new session.
     */
    public boolean isLoggedIn(Context context) {
        UserInfo kept = getUserInfo();
        if (kept == null) {
            return false;
        }
        UserInfo renewed = new UserInfo();
        try {
            if (ThirdPartyLogin.signIn(context, kept.signIn, renewed).isSuccess()) {
                onLoginSuccess(context, renewed);
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logout(context);
        return false;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** The quiet sign-in with the kept account (off the main thread); nothing when none is kept. */
    public void login(Context context) {
        isLoggedIn(context);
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
                    .putString("signIn", info.signIn)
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
            login(context, null);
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
