/*
 * Helpers for the update check: building the query URL for the update server, comparing dotted
 * version names, and reading a locally stored upgrade switch. UpdateChecker uses buildUpdateUrl
 * and isVersionNewer. isVersionNewer relies on splitVersion to break names into dot-separated
 * parts. isUpdateSwitchOn decides from a JSON string held in ConfigPreferences and the installed
 * version code.
 */
package com.dalneno.youbao.push.update;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.HttpClientHelper;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.prefs.ConfigPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UpdateApi {
    /**
     * updateUrl is computed from this once, at class initialisation, so assigning serverUrl later
     * does not change updateUrl.
     */
    public static String serverUrl = "http://update.example/";
    // 后台接口地址
    public final static String updateUrl = serverUrl + "index.ashx";
    /*
     * 项目标识
     */
    final static String softId = "20000005";

    /**
     * Appends fixed query parameters, then the app version name and code, the manual flag as 1 or
     * 0, and the device OS version, model and manufacturer. Model and manufacturer go through
     * StringUtil.urlEncode first; the other values are passed as they are.
     */
    public static String buildUpdateUrl(String version, int versionCode, String softId,
                                        boolean isManual) {
        StringBuffer url = new StringBuffer(updateUrl);
        HttpClientHelper.appendParams(url, "mt", "4");
        HttpClientHelper.appendParams(url, "qt", "1502");
        HttpClientHelper.appendParams(url, "fwversion", "ALL");//固件版本 ALL
        HttpClientHelper.appendParams(url, "version", version);
        HttpClientHelper.appendParams(url, "versioncode", String.valueOf(versionCode));
        HttpClientHelper.appendParams(url, "softid", softId);//项目标识
        HttpClientHelper.appendParams(url, "Ismanual", String.valueOf(isManual ? 1 : 0));//是否为手动更新
        HttpClientHelper.appendParams(url, "Supfirm", DeviceInfo.getOsVersion());//系统版本号
        HttpClientHelper.appendParams(url, "SupPhone", StringUtil.urlEncode(DeviceInfo.getModel()));//手机型号
        HttpClientHelper.appendParams(url, "Company", StringUtil.urlEncode(DeviceInfo.getManufacturer()));//厂商
        return url.toString();
    }

    /**
     * 判断目标版本是否新于当前版本
     *
     * @param newVersion version
     * @param oldVersion version
     */
    public static boolean isVersionNewer(String newVersion, String oldVersion) {
        // A leading v or V is dropped from either name, so "v1.2" and "1.2" compare the same.
        if (oldVersion != null && oldVersion.toLowerCase().startsWith("v")) {
            oldVersion = oldVersion.substring(1, oldVersion.length());
        }
        if (newVersion != null && newVersion.toLowerCase().startsWith("v")) {
            newVersion = newVersion.substring(1, newVersion.length());
        }
        boolean isNewer = false;
        // Null or blank text on either side counts as not newer.
        if (oldVersion != null && newVersion != null) {
            if (oldVersion.trim().length() == 0 || newVersion.trim().length() == 0) {
                return isNewer;
            }
            try {
                // Parts are compared as integers from left to right, and the first differing part
                // decides; for example, old 1.2.9 against new 1.10.0 gives true because 2 < 10.
                List<String> oldVersionList = splitVersion(oldVersion.trim(), '.');
                List<String> newVersionList = splitVersion(newVersion.trim(), '.');
                int subOldVersion = 0;
                int subNewVersion = 0;
                for (int i = 0; i < oldVersionList.size(); i++) {
                    // When new runs out of parts while all earlier parts were equal, e.g. old
                    // 1.2.1 against new 1.2, the result is false.
                    if (i > newVersionList.size() - 1) {
                        //-- 目标的版本号长度已过
                        return false;
                    } else {
                        subOldVersion = Integer.parseInt(oldVersionList.get(i).trim());
                        subNewVersion = Integer.parseInt(newVersionList.get(i).trim());
                        if (subOldVersion < subNewVersion) {
                            return true;
                        } else if (subOldVersion > subNewVersion) {
                            return false;
                        }
                    }
                }
                // An equal common prefix with a longer new name, e.g. old 1.2 against new 1.2.1,
                // counts as newer; identical names stay false.
                if (oldVersionList.size() < newVersionList.size()) {
                    //-- 当前版本号已过且前面的相同
                    isNewer = true;
                }
            } catch (Exception e) {
                // A non-numeric or empty part such as "2b" makes parseInt throw; isNewer is still
                // false at that point, so the result is false.
                e.printStackTrace();
            }
        }

        return isNewer;
    }

    /**
     * Splits on the given character without regex. An empty piece between two separators is kept,
     * but a trailing empty piece is dropped: "1..2." gives ["1", "", "2"].
     */
    private static List<String> splitVersion(String source, char match) {
        List<String> values = new ArrayList<String>();

        char[] cs = source.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0, n = cs.length; i < n; i++) {
            if (match == cs[i]) {
                values.add(sb.toString());
                sb = new StringBuffer();
            } else {
                sb.append(cs[i]);
            }
        }

        if (sb.length() > 0) {
            values.add(sb.toString());
        }

        return values;
    }

    /**
     * Returns true only when the stored JSON has switch 1 and the installed version code is at
     * most ltVersion or appears in the comma-separated eqVersions. For example, with ltVersion 10
     * and eqVersions "12,15", code 15 gives true and code 13 gives false. Text that is not valid
     * JSON gives false through the catch.
     */
    public static boolean isUpdateSwitchOn() {
        // 不在升级范围，本地判断升级开关
        String if_update_json = ConfigPreferences.getInstance().getForceUpgradeInfo();
        try {
            int versionCode = DeviceInfo.getAppVersionCode(CommonApp.getContext());
            JSONObject json = new JSONObject(if_update_json);
            ConfigPreferences.getInstance().setForceUpgradeInfo(if_update_json);
            //-- enable 1开0关
            if (json.optInt("switch") == 1) {
                // optInt yields 0 for a missing ltVersion, so in that case only codes of 0 or less
                // match here.
                if (versionCode <= json.optInt("ltVersion")) {
                    return true;
                }
                // Entries are compared as exact strings, so " 15" with a space does not match code
                // 15, and an empty eqVersions splits into one empty string that matches nothing.
                String[] versions = json.optString("eqVersions").split(",");
                if (versions != null && versions.length > 0) {
                    for (String string : versions) {
                        //-- 判断versions中是不有等于当前版本的
                        if (string.equals(versionCode + "")) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
