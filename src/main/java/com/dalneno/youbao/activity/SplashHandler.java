/*
 * Handler that, whatever message arrives, sets the splash ImageView back to the bundled
 * splash_image drawable and then passes the message to the base Handler.
 */
package com.dalneno.youbao.activity;

import android.os.Handler;
import android.os.Message;
import com.dalneno.youbao.R;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.ivLoading.setImageResource(R.drawable.splash_image);
        super.handleMessage(message);
    }
}
