/*
 * Checks the prize status for the activity's periodId off the main thread and reports back to the
 * activity's handler: message 3 on success, message 4 otherwise.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.net.YoubaoApi;

class DuoBaoPrizedDetailCheckTask implements Runnable {
  final DuoBaoPrizedDetailActivity activity;

  DuoBaoPrizedDetailCheckTask(DuoBaoPrizedDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    if (YoubaoApi.getPrizeStatus(this.activity.periodId).getStatus().isSuccess())
    {
      this.activity.handler.obtainMessage(3).sendToTarget();
      return;
    }
    this.activity.handler.obtainMessage(4).sendToTarget();
  }
}
