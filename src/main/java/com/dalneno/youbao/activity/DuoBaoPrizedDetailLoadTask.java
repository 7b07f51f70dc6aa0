/*
 * Loads the prize order for the activity's periodId off the main thread. When the response is
 * successful and non-empty, its first item is sent to the handler as message 0 with the
 * PrizeShipping attached. A failed status, an empty list or a null first item sends message 1
 * instead.
 */
package com.dalneno.youbao.activity;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.model.PrizeShipping;
import com.dalneno.youbao.net.YoubaoApi;

class DuoBaoPrizedDetailLoadTask implements Runnable {
  final DuoBaoPrizedDetailActivity activity;

  DuoBaoPrizedDetailLoadTask(DuoBaoPrizedDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    ApiResponse response = YoubaoApi.getPrizeOrder(this.activity.periodId);
    // Checking isEmpty before get(0) keeps an empty item list from throwing.
    if ((response.getStatus().isSuccess()) && (!response.items.isEmpty()))
    {
      PrizeShipping prizeShipping = (PrizeShipping)response.items.get(0);
      if (null != prizeShipping)
      {
        this.activity.handler.obtainMessage(0, prizeShipping).sendToTarget();
        return;
      }
    }
    this.activity.handler.obtainMessage(1).sendToTarget();
  }
}
