/*
 * Offers three sign-in buttons and starts the matching third-party authorization. QQ and Weibo get
 * a callback built from this screen, the main-thread handler and the shared progress dialog, so
 * their results come back here. WeChat's request carries BaseWXEntryActivity.loginTag as its
 * state, and its answer arrives in a separate entry activity. That path never calls back into this
 * screen, so onResume checks AccountManager and closes the screen once a login has been stored.
 */
package com.vellano.account.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.solvelia.account.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.vellano.account.login.sso.BaseWXEntryActivity;
import com.vellano.account.login.sso.QqAuthListener;
import com.vellano.account.login.sso.WeiboAuthCallback;

/**
 * The login screen that AccountManager.login opens: one button per sign-in way. QQ and Weibo
 * answer through QqAuthListener / WeiboAuthCallback; WeChat answers by opening
 * {@code <package>.wxapi.WXEntryActivity} (BaseWXEntryActivity).
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built during construction on the main thread, so work the callbacks post through it runs on
     * that thread.
     */
    private final Handler handler = new Handler();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_login);
        // One dialog is shared by the QQ and Weibo callbacks, so it has to exist before any button
        // can be tapped.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.account_login_loading));
        findViewById(R.id.login_qq).setOnClickListener(this);
        findViewById(R.id.login_wechat).setOnClickListener(this);
        findViewById(R.id.login_weibo).setOnClickListener(this);
    }

    /** A WeChat sign-in finishes in WXEntryActivity; this screen then closes itself. */
    @Override
    protected void onResume() {
        super.onResume();
        if (AccountManager.getInstance().isLoggedIn()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_qq) {
            Tencent.createInstance(LoginConstants.QQ_APP_ID, getApplicationContext())
                    .login(this, "all", new QqAuthListener(this, handler, progressDialog));
        } else if (id == R.id.login_wechat) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, LoginConstants.WX_APP_ID, true);
            // The app id is registered with the WeChat API before the request is sent.
            wxApi.registerApp(LoginConstants.WX_APP_ID);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat echoes the state back in its response, where the entry screen can compare it
            // with loginTag.
            req.state = BaseWXEntryActivity.loginTag;
            wxApi.sendReq(req);
        } else if (id == R.id.login_weibo) {
            // SsoHandler is built on this activity, which the Weibo authorization needs in order
            // to run.
            new SsoHandler(this).authorize(new WeiboAuthCallback(this, handler, progressDialog));
        }
    }
}
