package com.baidu.android.bba.common.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the Baidu push SDK's CommonParam (a vendor jar that no registry serves). The
 * device's CUID is derived from the Android id, the way the SDK keys a device.
 */
public class CommonParam {

    public static String getCUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId.toUpperCase() + "|0";
    }
}
