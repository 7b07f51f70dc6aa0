/*
 * Runs on the Handler created in BaseWXEntryActivity.onResp. It shows that activity's progress
 * dialog, takes the authorization code from the SendAuth response, and hands the code with the
 * same activity and handler to WxCodeLoginTask on the cached executor.
 */
package com.vellano.account.login.sso;

import android.app.Activity;
import android.os.Handler;

import com.dalneno.commonlib.util.TaskExecutor;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

class WxTokenTask implements Runnable
{
    /**
     * Package-private so that WxCodeLoginTask can read wxActivity.progressDialog.
     */
    final BaseWXEntryActivity wxActivity;
    private final SendAuth.Resp resp;
    private final Activity activity;
    private final Handler handler;
    
    WxTokenTask(BaseWXEntryActivity wxactivity, SendAuth.Resp resp, Activity activity,
            Handler handler) {
        this.wxActivity = wxactivity;
        this.resp = resp;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        wxActivity.progressDialog.show();
        // This code is the only credential sent in the WeChat login.
        final String code = ((SendAuth.Resp) resp).code;
        TaskExecutor.executeCached(new WxCodeLoginTask(this, code, activity, handler));
    }
}
