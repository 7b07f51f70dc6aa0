/*
 * Reports progress for one download id. Each change on the observed URI queries that id through
 * DownloadManagerWrapper.queryProgress, then sends an app broadcast carrying the id, the status
 * and a percentage.
 */
package com.dalneno.youbao.c;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;

import com.dalneno.youbao.push2.LogUtil;

/**
 * 注册一个下载TASK变化的，并根据下载状态不断的更新该TASK的进度
 */
class DownloadObserver extends ContentObserver {

    final DownloadManagerWrapper manager;
    private long downloadId;

    public DownloadObserver(DownloadManagerWrapper manager, Handler handler, long downloadId) {
        super(handler);
        this.manager = manager;
        this.downloadId = downloadId;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        int info[] = manager.queryProgress(this.downloadId);
        Intent intent = new Intent("com.dalneno.youbao.DOWNLOAD_RECEIVER");
        Bundle bundle = new Bundle();
        bundle.putLong("download_id", downloadId);
        bundle.putInt("download_status", info[2]);
        // The percentage is bytes so far over total size, times 100 and truncated; for example,
        // 512 of 2048 gives 25. A total of 0 gives 0 instead of dividing by zero.
        bundle.putInt("download_progress", info[1] != 0 ? (int) ((float) info[0] / (float) info[1] * 100F) : 0);
        LogUtil.debug("DownloadManagerWrapper", (new StringBuilder()).append("onChange() called with: selfChange = [").append(selfChange).append("]").append("id : ").append(bundle.toString()).toString());
        intent.putExtras(bundle);
        manager.context.sendBroadcast(intent);
    }
}
