package com.vellano.account.login.sso;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.vellano.account.login.LoginConstants;
import com.solvelia.account.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.e;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class BaseWXEntryActivity extends Activity implements com.tencent.mm.sdk.openapi.a_2
{
    public ProgressDialog progressDialog;
    public static String loginTag = "dian91_login";
    private Handler handler = new Handler();
    private static IWXAPI wxApi;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        wxApi = WXAPIFactory.createWXAPI(this, LoginConstants.WX_APP_ID, true);
        wxApi.registerApp(LoginConstants.WX_APP_ID);
        
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.account_login_loading));
        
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
    public void onResp(com.tencent.mm.sdk.modelbase.a_2 resp)
    {
        if (resp == null || !(resp instanceof e))
        {
            this.finish();
        }
        else
        {
            if (resp instanceof e && ((e)resp).f != null && ((e)resp).f.equals(loginTag))
            {
                handleResp((e) resp, this, new Handler());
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
    
    private void handleResp(e resp, Activity activity, Handler handler)
    {
        switch (resp.a)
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
