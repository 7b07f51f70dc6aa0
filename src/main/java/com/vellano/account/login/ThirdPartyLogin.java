package com.vellano.account.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.vellano.account.login.model.UserInfo;
import com.vellano.account.util.HttpClient2;
import com.vellano.account.util.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exchanges a third-party sign-in (type 2 QQ, 3 WeChat, 4 Weibo) for the app's account at the
 * account server. Runs off the main thread; the result is handed over on the handler.
 */
public class ThirdPartyLogin {

    static final String LOGIN_URL = "https://api.example/account/ThirdPartyLogin";

    public static void login(Activity activity, Handler handler, ProgressDialog dialog, JSONObject params, int type)
            throws JSONException {
        params.put("type", type);
        UserInfo info = new UserInfo();
        HttpResponse response = signIn(activity, params.toString(), info);
        handler.post(new LoginResultTask(activity, dialog, response.isSuccess() ? info : null, response.getErrorMessage()));
    }

    /**
     * Sends a sign-in (the request's JSON) to the account server; on success fills info with the
     * account it gives and keeps the sign-in in it, so that its session can be renewed.
     */
    static HttpResponse signIn(Context context, String body, UserInfo info) throws JSONException {
        Map<String, String> headers = new HashMap<String, String>();
        HttpClient2.fillHeaders(headers, context, body);
        HttpResponse response = new HttpClient2(LOGIN_URL).request(headers, body, 6);
        if (response.isSuccess()) {
            JSONObject account = new JSONObject(response.getBody());
            info.id = account.getLong("id");
            info.userName = account.optString("userName");
            info.nickName = account.optString("nickName");
            info.avatarUrl = account.optString("avatarUrl");
            info.telephone = account.optString("telephone");
            info.session = account.optString("session");
            info.signIn = body;
        }
        return response;
    }
}
