/*
 * Receives a Weibo authorization result as a Bundle and converts it with a_2.a. When auth.a() is
 * true, a WeiboTokenTask is posted on the handler. That task shows the progress dialog and starts
 * WeiboLoginTask in the background. Otherwise a long empty toast is shown. Cancel and exception
 * callbacks do nothing, and fields are package-private for the tasks to read through parent.
 */
package com.vellano.account.login.sso;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboAuthCallback implements WeiboAuthListener
{
    Activity activity;
    Handler handler;
    ProgressDialog progressDialog;
    
    public WeiboAuthCallback(Activity activity, Handler handler, ProgressDialog progressDialog)
    {
        this.activity = activity;
        this.handler = handler;
        this.progressDialog = progressDialog;
    }
    
    @Override
    public void onComplete(Bundle response)
    {
        // A null handler ignores the result entirely, including the toast.
        if (handler != null)
        {
            com.sina.weibo.sdk.auth.a_2 auth = com.sina.weibo.sdk.auth.a_2.a(response);
            
            if (auth.a())
            {
                handler.post(new WeiboTokenTask(this, auth));
            }
            else
            {
                // Reached when auth.a() returns false, so no login task is created.
                Toast.makeText(this.activity, "", Toast.LENGTH_LONG).show();
            }
        }
    }
    
    /**
     * The caller's screen and dialog are left untouched when the user cancels.
     */
    @Override
    public void onCancel()
    {
    }
    
    @Override
    public void onWeiboException(com.sina.weibo.sdk.b.c_2 e)
    {
    }
    
}
