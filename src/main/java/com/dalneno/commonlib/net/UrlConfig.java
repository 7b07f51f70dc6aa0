/*
 * Local directories under external storage, resolved once when the class loads, plus service URLs
 * kept as mutable statics so they can be replaced at runtime.
 */
package com.dalneno.commonlib.net;

import android.os.Environment;

public class UrlConfig {

    public static final String storageDir = Environment.getExternalStorageDirectory() + "/ExampleApp/";
    public static final String crashDir = storageDir + "/crash/";
    public static final String downloadDir = storageDir + "/download/";

    public static String resourceDataUrl = "http://feedback.vendor.example/GetResourceData.aspx";
    public static String feedbackListUrl = "http://feedback.vendor.example/FeedBackList.aspx";
    public static String defaultPicUrl = "http://pic.vendor.example/rbpiczy/pic/2016/06/01/4743bf124b9d4588afd533ea7893897d.jpg";
}
