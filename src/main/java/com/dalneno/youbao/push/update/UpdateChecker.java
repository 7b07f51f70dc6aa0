/*
 * Runs the app update check and acts on its result. checkUpdate runs a CheckUpdateTask through
 * PermissionGuard. The task calls doCheck, which fetches an XML reply from the URL that UpdateApi
 * builds and reads its tags with XmlUtils. On a newer version it either opens SoftUpdateActivity
 * or posts a notification. The showToast flag both marks the query as manual and decides whether
 * outcomes are reported by toasts, which go through a Handler via ToastTask. downloadApk is a
 * separate entry point that opens an already downloaded package or queues a DownloadManager
 * request.
 */
package com.dalneno.youbao.push.update;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalneno.commonlib.net.HttpClientHelper;
import com.dalneno.commonlib.net.PermissionGuard;
import com.dalneno.commonlib.net.RunResult;
import com.dalneno.commonlib.net.PermissionState;
import com.dalneno.commonlib.net.UrlConfig;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.SoftUpdateActivity;
import com.dalneno.youbao.c.DownloadManagerWrapper;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.dalneno.youbao.push2.FileOpener;
import com.dalneno.youbao.push2.LogUtil;

import java.io.File;

import org.w3c.dom.Document;

public class UpdateChecker {

    /**
     * With showToast set, any guard status other than SUCCEED produces the network-error toast;
     * with showToast false, a refused run is silent.
     */
    public static void checkUpdate(Context context, Handler delegate, boolean showToast, boolean isForce) {
        RunResult result = PermissionGuard.getInstance().runIfPermitted(new CheckUpdateTask(showToast, context, delegate, isForce));
        if (showToast && PermissionState.SUCCEED != result.status) {
            showToast(context, delegate, R.string.sj_update_network_error);
        }
    }

    /**
     * Every outcome is reported only when showToast is set, and nothing reaches the caller because
     * the whole body sits inside a catch.
     */
    static void doCheck(Context context, Handler delegate, boolean showToast, boolean isForce) {
        try {
            String oldAppVersionname = DeviceInfo.getAppVersionName(context);
            int oldAppVersioncode = DeviceInfo.getAppVersionCode(context);

            // showToast is also sent as the Ismanual flag, so a user-started check reaches the
            // server as manual.
            HttpClientHelper helper = new HttpClientHelper(UpdateApi.buildUpdateUrl(oldAppVersionname, oldAppVersioncode, UpdateApi.softId, showToast));
            Document doc = helper.fetchXmlDocument();
            if (doc == null) {
                if (showToast) showToast(context, delegate, R.string.sj_update_check_failed);
                return;
            }
            // The code tag picks the branch: 0 means the server offers an update, which is then
            // checked again locally; 9 means up to date; empty or any other value is a failure.
            String code = XmlUtils.getTagText(doc, "code");
            if (StringUtil.isEmpty(code)) {
                if (showToast) showToast(context, delegate, R.string.sj_update_check_failed);
            } else if ("0".equals(code)) {
                //-- 有更新
                if (isUpdateAvailable(doc, oldAppVersioncode, oldAppVersionname)) {
                    String softUrl = XmlUtils.getTagText(doc, "file");
                    String content = XmlUtils.getTagText(doc, "content");
                    String newVersion = XmlUtils.getTagText(doc, "versionCode");
                    // Falls back to the installed version code when versionCode is missing or not
                    // a number, since parseInt then throws.
                    int newVersioncode = oldAppVersioncode;
                    try {
                        newVersioncode = Integer.parseInt(newVersion);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean isWifiPredowload = isWifiPreDownload(doc);
                    String version = XmlUtils.getTagText(doc, "version");
                    String iconUrl = XmlUtils.getTagText(doc, "iconUrl");
                    String saveSize = null;
                    // showToast becomes autoHint: a manual check opens the update screen directly,
                    // while a background check only posts a notification.
                    showUpdateDialog(context, version, newVersioncode, softUrl, content, iconUrl, saveSize, showToast, isForce);
                } else {
                    // 当前已是最新版本
                    if (showToast) showToast(context, delegate, R.string.sj_update_latest_version);
                }
            } else if ("9".equals(code)) {
                //-- 已是最新版本
                if (showToast) showToast(context, delegate, R.string.sj_update_latest_version);
            } else {
                if (showToast) showToast(context, delegate, R.string.sj_update_check_failed);
            }
        } catch (Exception e) {
            if (showToast) showToast(context, delegate, R.string.sj_update_check_failed);
            e.printStackTrace();
        }

    }

    /**
     * A larger numeric versionCode decides first; otherwise the version names are compared with
     * UpdateApi.isVersionNewer, so an unparsable code can still yield an update by name. For
     * example, installed 20 and server 21 gives true without looking at names; server 20 leaves
     * the decision to the names. On a true result, any SignData text is saved to
     * ConfigPreferences.
     */
    private static boolean isUpdateAvailable(Document doc, int oldAppVersioncode, String oldAppVersionname) {
        String newVersioncode = XmlUtils.getTagText(doc, "versionCode");
        String signData = XmlUtils.getTagText(doc, "SignData");
        if (!TextUtils.isEmpty(newVersioncode)) {
            try {
                int serverVersionCode = Integer.parseInt(newVersioncode);
                if (serverVersionCode > oldAppVersioncode) {
                    if (!TextUtils.isEmpty(signData)) {
                        ConfigPreferences.getInstance().setUpgradeSignData(signData);
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String newVersionname = XmlUtils.getTagText(doc, "version");
        if (UpdateApi.isVersionNewer(newVersionname, oldAppVersionname)) {
            if (!TextUtils.isEmpty(signData)) {
                ConfigPreferences.getInstance().setUpgradeSignData(signData);
            }
            return true;
        }
        return false;
    }

    /**
     * Only the text 1 gives true; a missing tag, any other number or non-numeric text gives false.
     */
    private static boolean isWifiPreDownload(Document doc) {
        boolean isWifiPreDownload = false;
        String tmp = XmlUtils.getTagText(doc, "wifiPreDownload");
        if (!TextUtils.isEmpty(tmp)) {
            try {
                isWifiPreDownload = (Integer.parseInt(tmp) == 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isWifiPreDownload;
    }

    /**
     * Does nothing if context or handler is null; posting makes the toast run on the handler's
     * looper thread instead of the caller's.
     */
    static void showToast(Context context, Handler delegate, int resId) {
        if (context != null && delegate != null) {
            delegate.post(new ToastTask(context, resId));
        }
    }

    /**
     * Builds the file name from the text between the last slash and the last ".apk", plus the
     * version code: a URL ending in /app.apk with code 21 gives app_21.apk. No network, or a URL
     * without a slash or ".apk", shows the network-error toast and stops. Toasts are made directly
     * here, so callers must be on a Looper thread.
     */
    public static void downloadApk(Context context, int code, String url) {
        int start = url.lastIndexOf("/");
        int end = url.lastIndexOf(".apk");
        if (!DeviceInfo.isNetworkAvailable(context) || start == -1 || end == -1) {
            Toast.makeText(context, R.string.sj_update_download_network_error, Toast.LENGTH_SHORT).show();
            return;
        }
        String apkName = url.substring(start + 1, end);
        apkName = apkName + "_" + code + ".apk";

        File path = new File(UrlConfig.downloadDir);
        if (!path.exists()) {
            path.mkdirs();
        }
        // The directory and name are joined with no separator, so UrlConfig.downloadDir must end
        // with one.
        File apkFile = new File(UrlConfig.downloadDir + apkName);
        LogUtil.debug("SoftUpdateRunnable", "local path : " + apkFile + "     " + apkFile.exists());
        // A file already on disk that FileOpener accepts is opened instead of downloaded again;
        // the version code in the name keeps a package of another version from being picked up.
        if (apkFile.exists() && FileOpener.canOpen(context, apkFile.getAbsolutePath())) {
            FileOpener.open(context, apkFile);
        } else {
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setDestinationUri(Uri.fromFile(apkFile));
                request.setTitle(context.getString(R.string.sj_update_download_title_default));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setAllowedOverRoaming(true);
                // The wrapper's return value picks the toast: -2 and -1 each have their own
                // message, and any other id is shown as a started download.
                long id = DownloadManagerWrapper.getInstance().download(request, "version_upgrade");
                if (id == -2) {
                    Toast.makeText(context, "下载中，请稍等", Toast.LENGTH_SHORT).show();
                } else if (id == -1) {
                    Toast.makeText(context, "下载失败！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "开始下载...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Exceptions, for example from a URL that DownloadManager rejects, are only
                // printed; no toast is shown.
                e.printStackTrace();
            }
        }
    }

    /**
     * With autoHint, SoftUpdateActivity is started directly, and FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context do so; with isForce the process then ends through System.exit(0).
     * Without autoHint, a notification carries the same extras.
     */
    private static void showUpdateDialog(Context context, String newVersion, int newVersionCode, String softUrl,
                                         String content, String iconUrl, String saveSize, boolean autoHint, boolean isForce) {
        if (autoHint) {
            Intent it = new Intent(context, SoftUpdateActivity.class);
            it.putExtra("soft_url", softUrl);
            it.putExtra("new_version", newVersion);
            it.putExtra("new_version_code", newVersionCode);
            it.putExtra("content", content);
            it.putExtra("save_size", saveSize);
            it.putExtra("icon_url", iconUrl);
            it.putExtra("force", isForce);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
            if (isForce) {
                //-- 保证只弹出一个对话框
                System.exit(0);
            }
        } else {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The string resource id doubles as the notification id, so a later update
            // notification replaces an earlier one.
            int nofityId = R.string.sj_update_download_title_default;
            Notification notification = new Notification(R.drawable.ic_launcher_mobile, context.getString(R.string.sj_update_notification_title, newVersion), System.currentTimeMillis());
            Intent it = new Intent(context, SoftUpdateActivity.class);
            it.putExtra("soft_url", softUrl);
            it.putExtra("new_version", newVersion);
            it.putExtra("new_version_code", newVersionCode);
            it.putExtra("content", content);
            // autoHint is false in this branch, so this extra is always true here, and click_event
            // is set only on this path.
            it.putExtra("autoHint", !autoHint);
            it.putExtra("save_size", saveSize);
            it.putExtra("icon_url", iconUrl);
            it.putExtra("force", isForce);
            it.putExtra("click_event", true);
            // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent
            // keeps its identity but gets these new extras.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = pIntent;
            // FLAG_AUTO_CANCEL removes the notification once it is tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            manager.notify(nofityId, notification);
        }
    }

}
