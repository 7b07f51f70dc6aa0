/*
 * Wraps the system DownloadManager as a process-wide singleton that tracks each download it
 * enqueues. init must run with a non-null context and handler before download or release do
 * anything, and it registers a DownloadCompleteReceiver for completion broadcasts. download
 * enqueues a request, records its id and save path, and registers a DownloadObserver that reports
 * progress through queryProgress. The collections are shared with the receiver, which removes a
 * finished id's entries; release unregisters the observers and the receiver.
 */
package com.dalneno.youbao.c;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.dalneno.youbao.push2.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadManagerWrapper {

    private final static String TAG = "DownloadManagerWrapper";
    /**
     * Observers are registered on this URI including descendants, so a change to any of the app's
     * downloads wakes every observer, and each one then queries only its own id.
     */
    public final static Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
    private static DownloadManagerWrapper instance = new DownloadManagerWrapper();
    Context context;
    private Handler handler;
    DownloadManager downloadManager;
    List downloadIds = new java.util.ArrayList();
    /**
     * Maps download id to save path; while a path is present here, a second download to the same
     * path is refused.
     */
    Map downloadPaths = new java.util.HashMap();
    private DownloadCompleteReceiver receiver;
    java.util.Map observers = new java.util.HashMap();

    private DownloadManagerWrapper() {
    }

    public void init(final Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // isInitialized checks the two fields set just above, so it is false only when the caller
        // passed a null context or handler.
        if (isInitialized()) {
            this.downloadManager = (DownloadManager) context.getSystemService("download");
            this.receiver = new DownloadCompleteReceiver(this);
            context.registerReceiver(this.receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        }
    }

    public static DownloadManagerWrapper getInstance() {
        if (instance == null)
            instance = new DownloadManagerWrapper();
        return instance;
    }

    public long download(DownloadManager.Request request, String savePath) {
        long downloadId = -1L;
        if (isInitialized()) {
            try {
                // Result codes: -2 for a save path already downloading, -1 when not initialized or
                // when enqueue throws, and otherwise the id DownloadManager assigned.
                if (downloadPaths.containsValue(savePath)) {
                    downloadId = -2L;
                } else {
                    LogUtil.debug(TAG, "downloading ..." + savePath);
                    long enqueuedId = downloadManager.enqueue(request);
                    downloadPaths.put(enqueuedId, savePath);
                    if (!downloadIds.contains(enqueuedId)) {
                        downloadIds.add(enqueuedId);
                    }
                    if (observers.get(enqueuedId) == null) {
                        DownloadObserver downloadObserver = new DownloadObserver(this, null, enqueuedId);
                        context.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, downloadObserver);
                        observers.put(enqueuedId, downloadObserver);
                    }
                    downloadId = enqueuedId;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return downloadId;
    }

    public void release() {
        if (!isInitialized()) {
            return;
        }
        java.util.Map.Entry entry;
        for (Iterator iterator = observers.entrySet().iterator(); iterator.hasNext(); ) {
            entry = (Map.Entry) iterator.next();
            if (entry.getValue() != null) {
                context.getContentResolver().unregisterContentObserver((ContentObserver) entry.getValue());
            }
        }

        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        observers.clear();
    }

    private boolean isInitialized() {
        if (context == null || handler == null) {
            LogUtil.error(TAG, "下载管理未初始化！");
            return false;
        }
        return true;
    }


    final int[] queryProgress(final long downloadId) {
        // The defaults (-1 bytes so far, -1 total size, status 0) are returned when
        // DownloadManager no longer has a row for the id.
        int info[] = {-1, -1, 0};
        DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                info[0] = cursor.getInt(cursor.getColumnIndexOrThrow("bytes_so_far"));
                info[1] = cursor.getInt(cursor.getColumnIndexOrThrow("total_size"));
                info[2] = cursor.getInt(cursor.getColumnIndex("status"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return info;
    }
}
