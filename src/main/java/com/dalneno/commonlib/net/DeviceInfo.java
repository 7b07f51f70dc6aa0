/*
 * Reads device and app facts through the shared instance: telephony identifiers, a CommonParam
 * CUID, the app version name, and the build model and OS release. Each lookup catches its own
 * exceptions and hands back a fallback instead of throwing: "91" for the telephony ids and an
 * empty string for the CUID and version.
 */
package com.dalneno.commonlib.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.baidu.android.bba.common.util.CommonParam;

/**
 * 获取手机相关信息的助手类
 *
 */
public class DeviceInfo {

    public static final DeviceInfo instance = new DeviceInfo();

    /**
     * 获取设备标识码
     */
    public String getDeviceId2(Context context) {
        // "91" comes back for a null context, a null or empty id, or any failure, such as
        // getSystemService returning null so the next call throws, or a denied phone-state
        // permission.
        if (context == null) return "91";

        String deviceId = "91";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
            if (deviceId == null || "".equals(deviceId)) deviceId = "91";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deviceId;
    }

    /**
     * SIM卡的IMSI码
     */
    public String getSubscriberId3(Context context) {
        // Same fallback rules as getDeviceId2, applied to the subscriber id.
        if (context == null) return "91";

        String subscriberId = "91";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            subscriberId = telephonyManager.getSubscriberId();
            if (subscriberId == null || "".equals(subscriberId)) subscriberId = "91";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscriberId;
    }

    /**
     * 获取百度云设备标识码
     */
    public String getCuid(Context context) {
        String data = "";
        try {
            if (context == null) return data;
            data = CommonParam.getCUID(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获取app的版本名
     */
    public String getAppVersion(Context context) {
        String appVersion = "";
        try {
            // A null context throws here and is caught, giving an empty string; a package with no
            // versionName returns null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appVersion = packageInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return appVersion;
    }

    /**
     * 获取手机型号
     */
    public String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取操作系统版本号
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
