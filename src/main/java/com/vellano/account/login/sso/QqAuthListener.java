/*
 * Receives the outcome of a QQ authorization. On success, the response is cast to a JSONObject and
 * a QqOpenIdTask is posted on the handler. That task reads the ids and starts QqLoginTask in the
 * background. An error shows a toast with error.b, and a cancel shows an empty toast. The three
 * fields are package-private so that the tasks can reach them through their parent chain.
 */
package com.vellano.account.login.sso;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class QqAuthListener implements IUiListener
{
    Activity activity;
    Handler handler;
    ProgressDialog progressDialog;
    
    public QqAuthListener(Activity activity, Handler handler, ProgressDialog progressDialog)
    {
        this.activity = activity;
        this.handler = handler;
        this.progressDialog = progressDialog;
    }
    
    @Override
    public void onComplete(Object response)
    {
        // With a null handler, a successful result is dropped and no login starts.
        if (handler != null)
        {
            // The cast requires the response to be a JSONObject, otherwise a ClassCastException is
            // thrown here.
            final JSONObject object = (JSONObject) response;
            handler.post(new QqOpenIdTask(this, object));
        }
    }
    
    @Override
    public void onError(com.tencent.tauth.b_2 error)
    {
        Toast.makeText(activity, error.b, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onCancel()
    {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }
    
}
