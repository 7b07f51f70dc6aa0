package com.dalneno.youbao.c;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.dalneno.youbao.push2.FileOpener;
import com.dalneno.youbao.push2.LogUtil;

import java.io.File;

/**
 * 下载完成后，调用指定的程序打开。
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    final DownloadManagerWrapper manager;

    DownloadCompleteReceiver(DownloadManagerWrapper downloadmanagerwrapper) {
        super();
        this.manager = downloadmanagerwrapper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Cursor cursor = null;
        // Ids the wrapper did not enqueue, or has already handled, are ignored.
        long downloadId = intent.getLongExtra("extra_download_id", -1L);
        try {
            if (!manager.downloadIds.contains(downloadId)) {
                return;
            }
            // Long.valueOf makes the removals match the id as a value.
            manager.downloadIds.remove(Long.valueOf(downloadId));
            manager.downloadPaths.remove(Long.valueOf(downloadId));
            ContentObserver observer = (ContentObserver) manager.observers.remove(Long.valueOf(downloadId));
            if (observer != null) {
                context.getContentResolver().unregisterContentObserver(observer);
            }
            DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(downloadId);
            cursor = manager.downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // The path of the local URI DownloadManager reports for the finished download (the
                // local_filename column is refused to apps targeting N and later), opened through
                // FileOpener.
                String path = Uri.parse(cursor.getString(cursor.getColumnIndex("local_uri"))).getPath();
                LogUtil.debug("DownloadManagerWrapper", (new StringBuilder()).append("download save path : ").append(path).toString());
                FileOpener.openFile(context, new File(path));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The receiver stays registered for later downloads; the application releases it.
        }
    }
}
