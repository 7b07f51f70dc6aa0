/*
 * Handles a tap on the splash ad. It marks the ad as showing, starts the main flow through
 * goToDuoBao, then parses the ad's actionUri into an Intent and routes it with UriRouter.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;
import android.view.View;

import com.dalneno.youbao.net.uri.UriRouter;

import java.net.URISyntaxException;

class SplashAdClickListener implements View.OnClickListener {
    final SplashAdLoader loader;

    SplashAdClickListener(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        try {
            // Setting the flag first keeps SplashSkipRunnable from calling goToDuoBao a second
            // time.
            this.loader.activity.isAdShowing = true;
            this.loader.activity.goToDuoBao();
            Intent mIntent = Intent.parseUri(this.loader.ad.actionUri, 0);
            UriRouter.dispatchWithType(this.loader.activity, mIntent,0);
        }catch (URISyntaxException e) {
        e.printStackTrace();
    }finally {
        // The splash activity finishes in every case, even when the URI fails to parse.
        this.loader.activity.finish();
    }
    }
}
