/*
 * Shows a web page whose url and title come from the Intent. onCreate binds the views, reads the
 * extras and then sets up the web view with the progress bar and title view before loading the
 * url. The menu icon reloads the page and is shown only when the refreshable extra is true; back
 * walks the web history before it closes the screen, and onDestroy tears the web view down.
 */
package com.dalneno.youbao.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.youbao.R;
import com.dalneno.youbao.widget.CommonWebView;

public class CommonWebActivity extends Activity {

    @Bind(R.id.iv_back)
    LinearLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.tv_menu)
    TextView tvMenu;
    @Bind(R.id.webview_common)
    CommonWebView webviewCommon;
    @Bind(R.id.progress_common_web)
    ProgressBar progressCommonWeb;

    private String url;
    private Context context;
    /**
     * Comes from the key_refreshable extra and defaults to false, which hides the reload icon.
     */
    private boolean refreshable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_common_web);
        ButterKnife.bind(this);
        // readIntent must run before initViews, which loads url and reads refreshable.
        readIntent();
        initViews();
    }

    private void readIntent() {
        url = getIntent().getStringExtra("url");
        refreshable = getIntent().getBooleanExtra("key_refreshable", false);
        tvTitle.setText(getIntent().getStringExtra("title"));

    }

    private void initViews() {
        // This visibility is overridden just below according to refreshable.
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setImageDrawable(getResources().getDrawable(R.drawable.ycf_topbar_reload));
        if (refreshable) {
            ivMenu.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the header.
            ivMenu.setVisibility(View.INVISIBLE);
        }
        webviewCommon.setProgressBar(progressCommonWeb);
        webviewCommon.setUrlView(tvTitle);
        webviewCommon.loadUrl(url);
        // Exposes this activity to page JavaScript under the name wst, only on API 17 and above,
        // where only methods marked @JavascriptInterface are reachable from the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webviewCommon.addJavascriptInterface(this, "wst");
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                webviewCommon.reload();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page inside the web view first and closes the screen only when
        // there is no web history left.
        if (webviewCommon.canGoBack()) {
            webviewCommon.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The teardown order is stop loading, detach child views, then destroy the web view.
        if (webviewCommon != null) {
            webviewCommon.stopLoading();
            webviewCommon.removeAllViews();
            webviewCommon.destroy();
        }
    }

}
