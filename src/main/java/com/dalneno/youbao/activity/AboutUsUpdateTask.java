/*
 * Runs an update check with the activity's application context and handler, and turns any
 * exception from it into an error toast.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.push.update.UpdateChecker;

class AboutUsUpdateTask implements Runnable {

    final AboutUsActivity activity;

    AboutUsUpdateTask(final AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            //更新检测
            UpdateChecker.checkUpdate(activity.getApplicationContext(), activity.handler, true, false);
        } catch (Exception e) {
            e.printStackTrace();
            // Posting through the handler runs the toast on that handler's looper thread instead
            // of on whichever thread runs this task.
            activity.handler.post(new AboutUsUpdateErrorTask(this));
        }
    }

}
