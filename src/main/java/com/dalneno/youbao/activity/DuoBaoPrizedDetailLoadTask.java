package com.dalneno.youbao.activity;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.youbao.model.PrizeShipping;
import com.dalneno.youbao.net.YoubaoApi;

class DuoBaoPrizedDetailLoadTask implements Runnable {
  final DuoBaoPrizedDetailActivity activity;

  DuoBaoPrizedDetailLoadTask(DuoBaoPrizedDetailActivity paramDuoBaoPrizedDetailActivity)
  {
    this.activity = paramDuoBaoPrizedDetailActivity;
  }

  @Override
  public void run()
  {
    ApiResponse localApiResponse = YoubaoApi.getPrizeOrder(this.activity.periodId);
    if ((localApiResponse.getStatus().isSuccess()) && (!localApiResponse.items.isEmpty()))
    {
      PrizeShipping localPrizeShipping = (PrizeShipping)localApiResponse.items.get(0);
      if (null != localPrizeShipping)
      {
        this.activity.handler.obtainMessage(0, localPrizeShipping).sendToTarget();
        return;
      }
    }
    this.activity.handler.obtainMessage(1).sendToTarget();
  }
}
