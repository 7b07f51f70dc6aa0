/*
 * Builds the crash report JSON and posts it, on the caller's thread, because CrashHandler calls
 * run directly. errorinfo joins the subject and the body with three newlines. Any failure while
 * building or posting is printed and goes no further.
 */
package com.dalneno.youbao.d;

import java.util.HashMap;

import com.dalneno.commonlib.net.HttpClientHelper;
import com.dalneno.feed.api.FeedApi;

import org.json.JSONObject;

/**
 * 发送崩溃报告的任务
 */
class CrashReportUploader implements Runnable {

    final CrashHandler crashHandler;
    final String tempString;
    final String subject;

    CrashReportUploader(CrashHandler crashhandler, String subject, String tempString) {
        this.crashHandler = crashhandler;
        this.subject = subject;
        this.tempString = tempString;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        try {
            json.put("errortype", 0);
            json.put("errorsource", "youbao");
            json.put("errorinfo", subject + "\n\n\n" + tempString);
            json.put("Interfacecode", "4");
            String jsonString = json.toString();
            // The same JSON string is sent by FeedApi.postJson and by HttpClientHelper.postString,
            // each with this empty map.
            HashMap hashMap = new HashMap();
            //调用接口
            FeedApi.postJson(hashMap, jsonString);
            HttpClientHelper httpClientHelper = new HttpClientHelper("http://reports.example/action.ashx/commonaction/4");
            httpClientHelper.postString(hashMap, jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
