/*
 * Receives an activity-scheme deep link, passes its intent to UriRouter with entry type 0, then
 * finishes without showing a screen.
 */
package com.dalneno.youbao.net.uri;

import android.app.Activity;
import android.os.Bundle;

/**
 * URI Activity投递器<p/>
 */
public class UriDeliveryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UriRouter.dispatchWithType(this, this.getIntent(), 0);
        finish();
    }
}
