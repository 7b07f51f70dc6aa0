/*
 * Runs UpdateChecker.checkUpdate with the application context and the activity's handler, passing
 * true for both flags.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.push.update.UpdateChecker;

class VersionCheckTask implements Runnable {
  final DuoBaoActivity activity;

  VersionCheckTask(DuoBaoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run(){
            try {
                UpdateChecker.checkUpdate(activity.getApplicationContext(), activity.handler, true, true);
            } catch (Exception ex) {
                ex.printStackTrace();
                // On any exception the error toast is posted to activity.handler, so it is shown
                // from that handler's thread instead of the thread running this task.
                activity.handler.post(new VersionCheckErrorRunnable(this));
            }
        }
}
