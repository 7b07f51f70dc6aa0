package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;

class DuobaoCateDataCallback implements PageListener {
  final DuobaoCateActivity activity;

  DuobaoCateDataCallback(DuobaoCateActivity paramDuobaoCateActivity)
  {
    this.activity = paramDuobaoCateActivity;
  }

  @Override
  public void onRefresh()
  {
  }

  @Override
  public void onStateChanged(boolean paramBoolean, int paramInt) {
      if (paramBoolean) {
          this.activity.viewLoading.setVisibility(View.GONE);
          this.activity.viewNeterrorSetting.setVisibility(View.VISIBLE);
          activity.tvErrorCode.setText("" + paramInt);
      } else {
          activity.viewLoading.setVisibility(View.GONE);
          activity.viewNeterrorSetting.setVisibility(View.GONE);
          Toast.makeText(activity.context, activity.context.getString(R.string.load_more_failed), Toast.LENGTH_SHORT).show();
      }
  }

  @Override
  public void onPageSelected(boolean paramBoolean, int paramInt)
  {
    this.activity.viewLoading.setVisibility(View.GONE);
    this.activity.viewNeterrorSetting.setVisibility(View.GONE);
    this.activity.updateTotalGoods();
    if (paramBoolean)
    {
      if (this.activity.footerLoadingProgress != null)
        this.activity.footerLoadingProgress.setVisibility(View.VISIBLE);
    }
    else if (this.activity.footerLoadingProgress != null)
      this.activity.footerLoadingProgress.setVisibility(View.GONE);
  }
}
