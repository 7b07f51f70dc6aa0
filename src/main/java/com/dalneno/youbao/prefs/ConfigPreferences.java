/*
 * Single shared wrapper over the private "config" SharedPreferences file. It stores upgrade sign
 * data, the last prize-query time, the last loading page index and its show time, a first-install
 * flag and forced-upgrade info. Every setter writes with commit(), which writes to disk
 * synchronously on the calling thread, and the boolean result of commit() is ignored.
 */
package com.dalneno.youbao.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalneno.commonlib.CommonApp;

/**
 * 配置文件
 */
public class ConfigPreferences {

    private SharedPreferences prefs;

    /**
     * Built eagerly when the class loads, and the constructor reads CommonApp.getContext(), so the
     * class must not be touched before that context is available.
     */
    private static ConfigPreferences instance = new ConfigPreferences();

    private ConfigPreferences() {
        prefs = CommonApp.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static ConfigPreferences getInstance() {
        if (instance == null) {
            instance = new ConfigPreferences();
        }

        return instance;
    }

    public void setUpgradeSignData(String signData) {
        prefs.edit().putString("key_version_upgrade_signdata", signData).commit();
    }

    public long getLastQueryPrizeTime() {
        // Returns 0 when no query time has been stored yet.
        return prefs.getLong("key_last_query_prize_time", 0);
    }

    public void setLastQueryPrizeTime(long millis) {
        prefs.edit().putLong("key_last_query_prize_time", millis).commit();
    }

    /**
     * 获取最后一次显示的加载页索引
     */
    public String getLastLoadingIndex(Context context) {
        return prefs.getString("last_loading_index_str", "");
    }

    /**
     * 设置最后一次显示的加载页索引
     */
    public void setLastLoadingIndex(Context context, String loadingIndex) {

        SharedPreferences.Editor e = prefs.edit();
        e.putString("last_loading_index_str", loadingIndex);
        e.commit();
    }

    /**
     * 获取最后一次显示时间
     */
    public long getLastLoadingShowDaytime(Context context) {
        return prefs.getLong("last_loading_show_daytime", 0);
    }

    /**
     * 设置最后一次显示的时间
     */
    public void setLastLoadingShowDaytime(Context context, long daytime) {

        SharedPreferences.Editor e = prefs.edit();
        e.putLong("last_loading_show_daytime", daytime);
        e.commit();
    }

    public boolean isFirstInstall(Context context) {
        // Defaults to true, so a fresh install reads as a first install until
        // setFirstInstall(false) is called.
        return prefs.getBoolean("first_install", true);
    }

    public void setFirstInstall(boolean first_install) {
        prefs.edit().putBoolean("first_install", first_install).commit();
    }

    /**
     * 获取强制更新的信息
     */
    public String getForceUpgradeInfo() {
        // Returns an empty string when nothing has been stored.
        return prefs.getString("force_upgrade_info", "");
    }

    /**
     * 设置强制更新的信息
     */
    public void setForceUpgradeInfo(String url) {
        prefs.edit().putString("force_upgrade_info", url).commit();
    }
}
