/*
 * Runs on the QqAuthListener's handler and shows its progress dialog. It reads openid and
 * access_token from the authorization JSON, then moves the login call onto a cached background
 * executor through QqLoginTask.
 */
package com.vellano.account.login.sso;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalneno.commonlib.util.TaskExecutor;

class QqOpenIdTask implements Runnable
{
    final QqAuthListener parent;
    private final JSONObject object;
    
    QqOpenIdTask(QqAuthListener parent, JSONObject object) {
        this.parent = parent;
        this.object = object;
    }

    @Override
    public void run() {
        try
        {
            parent.progressDialog.show();
            // getString throws JSONException if either key is missing, so no login task is
            // started.
            final String openId = object.getString("openid");
            final String accessToken = object.getString("access_token");
            // The openid is passed as the uid argument.
            TaskExecutor.executeCached(new QqLoginTask(this, accessToken, openId));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
