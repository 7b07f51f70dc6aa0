/*
 * WebView with preset settings that hands page events to two helper clients: the view client shows
 * and hides an optional progress bar and routes URLs, while the chrome client sets progress and
 * titles. An optional TextView shows the current URL or title, unless it already had text when
 * attached.
 */
package com.dalneno.youbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalneno.commonlib.util.StringUtil;

/**
 * 通用webview
 */
public class CommonWebView extends WebView {

    private TextView urlView;

    ProgressBar progressBar;

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // This later call overrides the setAppCacheEnabled(true) above, so the app cache ends up
        // disabled, and LOAD_NO_CACHE fetches pages from the network.
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        setWebViewClient(new CommonWebViewClient(this));
        setWebChromeClient(new CommonWebChromeClient(this));
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * A String tag with non-empty text takes precedence over the given url or title; for example,
     * a view attached while showing "Help" keeps showing "Help" as pages load.
     */
    final void updateUrlText(String url){
        if (null != urlView){
            if (urlView.getTag() instanceof String && !StringUtil.isEmpty((CharSequence) urlView.getTag().toString())){
                urlView.setText("" + urlView.getTag());
            }else{
                urlView.setText(url);
            }
        }
    }

    public void setUrlView(TextView urlView) {
        this.urlView = urlView;
        // The view's text at attach time is saved as its tag, and updateUrlText treats that tag as
        // a fixed label.
        if (null != this.urlView) this.urlView.setTag(this.urlView.getText() == null ? null : this.urlView.getText().toString());
    }

}
