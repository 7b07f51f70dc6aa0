/*
 * Settings screen with an about entry, a cache-size display with a clear action, and a
 * login/logout entry. onCreate binds the views and fills in the title and current cache size.
 * onResume refreshes the login label and subscribes to "DELETE_CACHE", and onPause drops that
 * subscription. Clearing the cache shows a progress dialog and runs a task on an executor. A
 * "DELETE_CACHE" event dismisses the dialog, shows 0KB and displays a toast.
 */
package com.dalneno.youbao.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.login.LoginBroadcaster;
import com.dalneno.youbao.push2.CacheUtil;
import com.dalneno.youbao.push2.NotificationHelper;

public class SettingActivity extends Activity implements EventListener {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.view_about)
    RelativeLayout mViewAbout;
    @Bind(R.id.tv_cache_num)
    TextView mTvCacheNum;
    @Bind(R.id.view_cache)
    RelativeLayout mViewCache;
    @Bind(R.id.view_login)
    RelativeLayout mViewLogin;
    @Bind(R.id.tv_login)
    TextView mTvLogin;

    /**
     * Created lazily on the first cache click and reused on later clicks.
     */
    ProgressDialog progressDialog;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        mTvTitle.setText(R.string.setting);

        // Read once at creation; after that, only the "DELETE_CACHE" handler changes this label.
        mTvCacheNum.setText(CacheUtil.getCacheSize(getApplication()));

        mTvTitle.setOnLongClickListener(new SettingLongClickListener(this));
    }

    @OnClick({R.id.iv_back, R.id.view_about, R.id.view_cache, R.id.view_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_about:
                Intent i = new Intent();
                i.setClass(this, AboutUsActivity.class);
                AppUtil.startActivity(this, i);
                break;
            case R.id.view_cache:
                // The isShowing check keeps repeated taps from calling show on a dialog that is
                // already visible.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // The task receives both the activity and the application context, which outlives
                // this screen.
                final Context ctx = getApplicationContext();

                TaskExecutor.executeCached(new ClearCacheTask(this, ctx));
                break;
            case R.id.view_login:
                // Logout also sends "com.dalneno.logout.receiver" to other receivers. Either branch
                // then closes this screen.
                if(AccountManager.getInstance().isLoggedIn()) {
                    AccountManager.getInstance().logout(getApplicationContext());
                    sendBroadcast(new Intent("com.dalneno.logout.receiver"));
                }else {
                    AccountManager.getInstance().login(this, new LoginBroadcaster(getApplication()));
                }
                finish();
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on every resume, so the label reflects a login or logout completed on another
        // screen.
        if(AccountManager.getInstance().isLoggedIn()) {
            mTvLogin.setText("退出登录");
        }else {
            mTvLogin.setText("登录");
        }

        // Subscribing here and unsubscribing in onPause means "DELETE_CACHE" is handled only while
        // this screen is in the foreground.
        EventCenter.getInstance().addListener("DELETE_CACHE", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // removeAllListeners clears every listener registered for "DELETE_CACHE", not just this
        // activity.
        EventCenter.getInstance().removeAllListeners("DELETE_CACHE");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onEvent(String event, Bundle args) {
        if ("DELETE_CACHE".equals(event)) {
            // The null check covers an event arriving when this instance never started a clear, so
            // no dialog exists.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            mTvCacheNum.setText("0KB");
            NotificationHelper.showToast(this, "清除完成");
        }
    }
}
