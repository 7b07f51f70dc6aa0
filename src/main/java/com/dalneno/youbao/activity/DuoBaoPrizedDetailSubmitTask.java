/*
 * Submits the activity's logisticsId for its periodId off the main thread; success posts message
 * 2, so the handler calls loadData, and failure posts message 5.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.net.YoubaoApi;

class DuoBaoPrizedDetailSubmitTask implements Runnable {
  final DuoBaoPrizedDetailActivity activity;

  DuoBaoPrizedDetailSubmitTask(DuoBaoPrizedDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    if (YoubaoApi.submitLogistics(this.activity.logisticsId, this.activity.periodId).getStatus().isSuccess())
    {
      this.activity.handler.obtainMessage(2).sendToTarget();
      return;
    }
    this.activity.handler.obtainMessage(5).sendToTarget();
  }
}
