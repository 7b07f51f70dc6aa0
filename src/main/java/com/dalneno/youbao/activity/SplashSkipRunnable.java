/*
 * Runnable that moves on to the main flow through goToDuoBao, unless an ad tap has already set
 * isAdShowing.
 */
package com.dalneno.youbao.activity;

class SplashSkipRunnable implements Runnable {
    final SplashActivity activity;

    SplashSkipRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!this.activity.isAdShowing) {
            this.activity.goToDuoBao();
        }
    }
}
