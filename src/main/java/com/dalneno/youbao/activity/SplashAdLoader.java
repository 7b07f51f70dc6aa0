/*
 * Runnable that shows the splash ad. It loads the ad's imageUrl into ivLoading with Universal
 * Image Loader, makes the view visible, and attaches SplashAdClickListener so a tap on it opens
 * the ad.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import com.solvelia.ad.AdInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

class SplashAdLoader implements Runnable {
    final AdInfo ad;
    final SplashActivity activity;

    SplashAdLoader(SplashActivity activity, AdInfo ad) {
        this.activity = activity;
        this.ad = ad;
    }

    public void run() {
        ImageLoader.getInstance().displayImage(this.ad.imageUrl, this.activity.ivLoading);
        this.activity.ivLoading.setVisibility(View.VISIBLE);
        this.activity.ivLoading.setOnClickListener(new SplashAdClickListener(this));
    }
}
