/*
 * Runs on a TaskExecutor thread and calls ThirdPartyLogin.login with login type 3. It sends only
 * the WeChat authorization code, with empty accesstoken and uid. The activity and handler are the
 * ones passed down from handleResp, and the progress dialog is read from the BaseWXEntryActivity
 * held by the parent WxTokenTask.
 */
package com.vellano.account.login.sso;

import android.app.Activity;
import android.os.Handler;

import com.vellano.account.login.ThirdPartyLogin;

import org.json.JSONObject;

class WxCodeLoginTask implements Runnable
{
    final WxTokenTask parent;
    private final String code;
    private final Activity activity;
    private final Handler handler;
    
    WxCodeLoginTask(WxTokenTask parent, String code, Activity activity, Handler handler) {
        this.parent = parent;
        this.code = code;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try
        {
            JSONObject params = new JSONObject();
            params.put("accesstoken", "");
            params.put("uid", "");
            params.put("code", code);
            // In the path through handleResp, activity is the BaseWXEntryActivity itself and
            // handler is the Handler created in onResp.
            ThirdPartyLogin.login(this.activity, this.handler, this.parent.wxActivity.progressDialog, params, 3);
        }
        catch (Exception e)
        {
            // A failure is only printed, and the entry activity stays open.
            e.printStackTrace();
        }
    }
}
