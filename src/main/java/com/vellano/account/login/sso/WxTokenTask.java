package com.vellano.account.login.sso;

import android.app.Activity;
import android.os.Handler;

import com.vellano.account.util.TaskExecutor;
import com.tencent.mm.sdk.modelmsg.e;

class WxTokenTask implements Runnable
{
    final BaseWXEntryActivity wxActivity;
    private final e resp;
    private final Activity activity;
    private final Handler handler;
    
    WxTokenTask(BaseWXEntryActivity wxactivity, e resp, Activity activity,
            Handler handler) {
        this.wxActivity = wxactivity;
        this.resp = resp;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        wxActivity.progressDialog.show();
        final String code = ((e) resp).e;
        TaskExecutor.execute(new WxCodeLoginTask(this, code, activity, handler));
    }
}
