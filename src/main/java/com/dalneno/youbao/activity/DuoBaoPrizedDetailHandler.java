/*
 * Updates the prized-detail screen on the UI side: background tasks post numbered messages, and
 * this handler changes views and the activity's prizeInfo on the thread whose looper it was
 * created with. Codes 0 and 1 end an order load, 2 and 5 end a logistics submit, and 3 and 4 end a
 * status check.
 */
package com.dalneno.youbao.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.youbao.model.PrizeShipping;

class DuoBaoPrizedDetailHandler extends Handler {
  final DuoBaoPrizedDetailActivity activity;

  DuoBaoPrizedDetailHandler(DuoBaoPrizedDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      // Prize order loaded
      if (message.obj instanceof PrizeShipping)
      {
        this.activity.viewLoading.setVisibility(View.GONE);
        this.activity.viewNeterrorSetting.setVisibility(View.GONE);
        this.activity.prizeInfo = ((PrizeShipping)message.obj);
        this.activity.updateStatusViews();
      }
      // Posted whether or not the payload was a PrizeShipping, so UPDATE_LOGISTICS_INFO listeners
      // hear about every successful load message.
      EventCenter.getInstance().post("UPDATE_LOGISTICS_INFO", null);
      break;
    case 1:
      // Loading failed
      this.activity.viewLoading.setVisibility(View.GONE);
      this.activity.viewNeterrorSetting.setVisibility(View.VISIBLE);
      break;
    case 2:
      this.activity.loadData();
      EventCenter.getInstance().post("UPDATE_LOGISTICS_INFO", null);
      break;
    case 3:
      Toast.makeText(this.activity.context, "", Toast.LENGTH_SHORT).show();
      this.activity.loadData();
      EventCenter.getInstance().post("UPDATE_LOGISTICS_INFO", null);
      break;
    case 4:
      Toast.makeText(this.activity.context, "", Toast.LENGTH_SHORT).show();
      break;
    case 5:
      Toast.makeText(this.activity.context, "", Toast.LENGTH_SHORT).show();
      break;
    default:
      // Any code outside 0 to 5 goes to the base Handler.
      super.handleMessage(message);
      break;
    }
  }
}
