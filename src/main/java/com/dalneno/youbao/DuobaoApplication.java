/*
 * Sets up process-wide services when the app process starts. It publishes a main-thread Handler
 * and the application context through CommonApp. It then initializes the account, image loading,
 * channel tracking, crash recording, sharing, analytics and download modules in turn, and hands
 * the same Handler to the download wrapper. onTerminate releases that wrapper before the
 * framework's own teardown.
 */
package com.dalneno.youbao;

import android.app.Application;
import android.os.Handler;

import com.vellano.account.login.AccountManager;
import com.solvelia.ad.AdManager;
import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.youbao.c.DownloadManagerWrapper;
import com.dalneno.youbao.d.CrashHandler;
import com.dalneno.youbao.share.ShareSdk;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class DuobaoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化全局handle对象
        CommonApp.handler = new Handler();

        // 初始化全局上下文对象
        CommonApp.context = this;

        // 初始化登陆管理模块与应用
        AccountManager.getInstance().init(this);
        
        // Skips init when ImageLoader is already initialized, leaving that earlier configuration
        // in place.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        
        // 统计渠道
        AdManager.track(this, 20000005, "00");
        
        // 初始化crash记录
        new CrashHandler(this);
        
        ShareSdk.getInstance().register(this);
        
        // 数据统计功能初始化
        Analytics.init(this);
        Analytics.start(this);
        
        // 下载管理初始化
        DownloadManagerWrapper.getInstance().init(this, CommonApp.handler);
    }

    @Override
    public void onTerminate() {
    	DownloadManagerWrapper.getInstance().release();
    	
        super.onTerminate();
    }
}
