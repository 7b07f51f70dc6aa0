/*
 * Feeds WebView load progress into the host view's optional progress bar, and passes each received
 * page title to updateUrlText, where a fixed label may take precedence.
 */
package com.dalneno.youbao.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CommonWebChromeClient extends WebChromeClient {

    final CommonWebView webView;

    CommonWebChromeClient(CommonWebView webView){
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (null != webView.progressBar){
            webView.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        webView.updateUrlText(title);
    }
}
