/*
 * Runnable that proceeds to the main flow through goToDuoBao only when the activity has not
 * flagged an ad.
 */
package com.dalneno.youbao.activity;

class SplashTimeoutRunnable implements Runnable {
    final SplashActivity activity;

    SplashTimeoutRunnable(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!this.activity.hasAd) {
            this.activity.goToDuoBao();
        }
    }
}
