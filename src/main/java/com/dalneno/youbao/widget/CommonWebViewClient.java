/*
 * Handles navigation and load events for CommonWebView. Each URL is first shown through
 * updateUrlText; WeChat wap pay links are then sent to an external activity, and all other URLs go
 * to UriRouter. The result decides whether the WebView loads the URL itself: true means it does
 * not.
 */
package com.dalneno.youbao.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalneno.youbao.net.uri.UriRouter;
import com.dalneno.youbao.push2.NotificationHelper;

class CommonWebViewClient extends WebViewClient{

    final CommonWebView webView;

    CommonWebViewClient(CommonWebView webView){
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result = false;
        try {
            webView.updateUrlText(url);
            if (url.contains("weixin://wap/pay")){
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                NotificationHelper.startActivity(webView.getContext(), intent);
                result = true;
            }else{
                result = UriRouter.handleUrl(webView.getContext(), url);
            }
        } catch (Exception e) {
            // Any failure, including a null url reaching url.contains, is printed and yields
            // false, so the WebView loads the URL normally.
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * The progress bar is shown when a page starts and hidden when it finishes, but only if one
     * was set.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (null != webView.progressBar){
            webView.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (null != webView.progressBar){
            webView.progressBar.setVisibility(View.GONE);
        }
    }
}
