package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class DuoBaoPrizedRecordDataCallback implements PageListener {
  final DuoBaoPrizedRecordActivity activity;

  DuoBaoPrizedRecordDataCallback(DuoBaoPrizedRecordActivity paramDuoBaoPrizedRecordActivity)
  {
    this.activity = paramDuoBaoPrizedRecordActivity;
  }

  @Override
  public void onRefresh()
  {
  }

  @Override
  public void onStateChanged(boolean paramBoolean, int paramInt)
  {
     if(paramBoolean){
      this.activity.viewLoading.setVisibility(View.GONE);
      this.activity.viewNeterrorSetting.setVisibility(View.VISIBLE);
      this.activity.tvErrorCode.setText(""+paramInt);
    }else{
      this.activity.viewLoading.setVisibility(View.GONE);
      this.activity.viewNeterrorSetting.setVisibility(View.GONE);
      Toast.makeText(this.activity.context, this.activity.context.getString(R.string.net_error), 0).show();
    }
  }

  @Override
  public void onPageSelected(boolean paramBoolean, int paramInt)
  {
    this.activity.viewLoading.setVisibility(View.GONE);
    this.activity.viewNeterrorSetting.setVisibility(View.GONE);
    if (paramInt <= 0){
      this.activity.layoutDuobaoWinningrecordNothing.setVisibility(View.VISIBLE);
      this.activity.layoutDuobaoWinningrecordSomething.setVisibility(View.GONE);
      if (this.activity.guessAdapter != null)
        this.activity.guessAdapter.loadData();
    }else{
      this.activity.layoutDuobaoWinningrecordNothing.setVisibility(View.GONE);
      this.activity.layoutDuobaoWinningrecordSomething.setVisibility(View.VISIBLE);
    }
      if (paramBoolean){
        if (this.activity.footerLoadingProgress != null)
            this.activity.footerLoadingProgress.setVisibility(View.VISIBLE);
      }else{
        if (this.activity.footerLoadingProgress != null)
            this.activity.footerLoadingProgress.setVisibility(View.GONE);
      }
  }
}
