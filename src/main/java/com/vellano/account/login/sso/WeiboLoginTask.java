/*
 * Runs on a TaskExecutor thread and calls ThirdPartyLogin.login with login type 4. It sends the
 * Weibo access token and uid with an empty code, using the activity, handler and progress dialog
 * of the WeiboAuthCallback at parent.parent.
 */
package com.vellano.account.login.sso;

import com.vellano.account.login.ThirdPartyLogin;

import org.json.JSONObject;

class WeiboLoginTask implements Runnable
{
    final WeiboTokenTask parent;
    private final String accessToken;
    private final String uid;
    
    WeiboLoginTask(WeiboTokenTask parent, String accessToken, String uid) {
        this.parent = parent;
        this.accessToken = accessToken;
        this.uid = uid;
    }

    @Override
    public void run() {
        try
        {
            JSONObject params = new JSONObject();
            params.put("accesstoken", accessToken);
            params.put("uid", uid);
            // Empty code mirrors the QQ flow. Only the WeChat task puts a value here.
            params.put("code", "");
            ThirdPartyLogin.login(this.parent.parent.activity, this.parent.parent.handler, this.parent.parent.progressDialog, params, 4);
        }
        catch (Exception e)
        {
            // Failures are only printed, and the caller gets no result from this task.
            e.printStackTrace();
        }
    }
}
