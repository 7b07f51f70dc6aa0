/*
 * Handles the reply that the WeChat SDK delivers to this activity and turns an approved
 * authorization into a login. onCreate and onNewIntent both pass the intent to handleIntent, and
 * wxApi.handleIntent calls back onReq or onResp. onResp accepts only a SendAuth.Resp whose state
 * equals loginTag and passes it to handleResp. On approval, handleResp posts a WxTokenTask, which
 * shows this activity's progressDialog and sends the code to WxCodeLoginTask on a background
 * executor. Every other path finishes the activity at once. wxApi is static, so all instances
 * share it, and each onCreate replaces it.
 */
package com.vellano.account.login.sso;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.vellano.account.login.LoginConstants;
import com.solvelia.account.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler
{
    /**
     * Public so that WxTokenTask and WxCodeLoginTask can show it while the login started from this
     * activity is running.
     */
    public ProgressDialog progressDialog;
    /**
     * Only responses whose state equals this string reach handleResp. Because the field is public,
     * static and not final, changing it changes the check for every instance.
     */
    public static String loginTag = "dian91_login";
    private Handler handler = new Handler();
    private static IWXAPI wxApi;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        wxApi = WXAPIFactory.createWXAPI(this, LoginConstants.WX_APP_ID, true);
        // The app id is registered before handleIntent at 37 asks the SDK to parse the intent.
        wxApi.registerApp(LoginConstants.WX_APP_ID);
        
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.account_login_loading));
        
        // The launching intent carries the SDK reply. onNewIntent covers a reply delivered while
        // this activity already exists.
        handleIntent(getIntent());
    }
    
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
    
    private void handleIntent(Intent intent)
    {
        if (wxApi != null)
        {
            wxApi.handleIntent(intent, this);
        }
    }
    
    @Override
    public void onReq(BaseReq req)
    {
    }
    
    @Override
    public void onResp(BaseResp resp)
    {
        // Any response that is not an authorization response closes the activity without a login.
        if (resp == null || !(resp instanceof SendAuth.Resp))
        {
            this.finish();
        }
        else
        {
            if (resp instanceof SendAuth.Resp && ((SendAuth.Resp)resp).state != null && ((SendAuth.Resp)resp).state.equals(loginTag))
            {
                handleResp((SendAuth.Resp) resp, this, new Handler());
            }
            else
            {
                this.finish();
            }
        }
    }
    
    @Override
    public void onBackPressed()
    {
        this.finish();
    }
    
    private void handleResp(SendAuth.Resp resp, Activity activity, Handler handler)
    {
        // Codes other than 0, -2 and -4 break out of the switch and reach the finish at 108. For
        // example, errCode -1 takes the default branch and closes the activity.
        switch (resp.errCode)
        {
            case -4:
                // - 4代表用户拒绝授权
                activity.finish();
                return;
                
            case -2:
                // - 2代表用户取消
                activity.finish();
                return;
            
            case 0:
                // 0代表用户同意
                handler.post(new WxTokenTask(this, resp, activity, handler));
                return;
            
            default:
                break;
        }
        activity.finish();
    }
}
