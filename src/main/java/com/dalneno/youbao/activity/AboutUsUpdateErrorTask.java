/*
 * Shows a short toast with a fixed error text, using the activity held by the update task as the
 * toast context.
 */
package com.dalneno.youbao.activity;

import android.widget.Toast;

class AboutUsUpdateErrorTask implements Runnable {

    final AboutUsUpdateTask task;

    AboutUsUpdateErrorTask(final AboutUsUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "获取最新版本信息出错~", Toast.LENGTH_SHORT).show();
    }

}
