/*
 * Shows a short error toast using the DuoBaoActivity held by the owning VersionCheckTask,
 * reporting that the latest version info could not be fetched.
 */
package com.dalneno.youbao.activity;

import android.widget.Toast;

class VersionCheckErrorRunnable implements Runnable {
  final VersionCheckTask versionCheckTask;

  VersionCheckErrorRunnable(VersionCheckTask versionCheckTask) {
    this.versionCheckTask = versionCheckTask;
  }

  @Override
  public void run(){
				Toast.makeText(versionCheckTask.activity, "获取最新版本信息出错~", Toast.LENGTH_SHORT).show();
                }
}
