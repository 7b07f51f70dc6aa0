package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK's Tencent (not served by any registry here). A sign-in answers at once,
 * through the app's listener, as one stand-in QQ user (openid and access_token); a share keeps its
 * parameters and answers cancelled, as nothing is shared.
 */
public class Tencent {

    public static final String STAND_IN_OPENID = "qq-stand-in-user";
    public static Bundle lastShare;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        try {
            JSONObject response = new JSONObject();
            response.put("ret", 0);
            response.put("openid", STAND_IN_OPENID);
            response.put("access_token", "qq-stand-in-token");
            listener.onComplete(response);
        } catch (JSONException e) {
            listener.onError(new b_2(e.getMessage()));
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params;
        listener.onCancel();
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
