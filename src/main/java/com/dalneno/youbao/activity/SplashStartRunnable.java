/*
 * Runnable that starts the splash screen's ad check on the activity when it runs.
 */
package com.dalneno.youbao.activity;

class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.checkAndShowAd();
    }
}
