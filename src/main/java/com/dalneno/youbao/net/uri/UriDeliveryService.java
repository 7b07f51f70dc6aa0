/*
 * Started service for the service-scheme deep link: each start intent goes to UriRouter with entry
 * type 1, binding returns null, and creation and destruction are only logged.
 */
package com.dalneno.youbao.net.uri;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * URI Service投递器<p/>
 */
public class UriDeliveryService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("UriDeliveryService", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("UriDeliveryService", "onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Type 1 makes UriRouter accept only intents whose scheme is exactly the service scheme,
        // so an activity-scheme intent delivered here is ignored.
        UriRouter.dispatchWithType(getApplicationContext(), intent, 1);
        return super.onStartCommand(intent, flags, startId);
    }
}
