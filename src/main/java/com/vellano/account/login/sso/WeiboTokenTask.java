/*
 * Runs on the WeiboAuthCallback handler and shows its progress dialog. It takes c() as the access
 * token and b() as the uid from the auth result, then submits WeiboLoginTask to the cached
 * executor so that the login call runs off the handler's thread.
 */
package com.vellano.account.login.sso;

import com.dalneno.commonlib.util.TaskExecutor;

class WeiboTokenTask implements Runnable
{
    final WeiboAuthCallback parent;
    private final com.sina.weibo.sdk.auth.a_2 authResult;
    
    WeiboTokenTask(WeiboAuthCallback parent, com.sina.weibo.sdk.auth.a_2 authResult) {
        this.parent = parent;
        this.authResult = authResult;
    }

    @Override
    public void run()
    {
        parent.progressDialog.show();
        final String accessToken = authResult.c();
        final String uid = authResult.b();
        TaskExecutor.executeCached(new WeiboLoginTask(this, accessToken, uid));
    }
}
