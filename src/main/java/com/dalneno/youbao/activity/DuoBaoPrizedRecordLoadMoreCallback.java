package com.dalneno.youbao.activity;

import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class DuoBaoPrizedRecordLoadMoreCallback implements PageListener {
  final DuoBaoPrizedRecordScrollListener outerListener;

  DuoBaoPrizedRecordLoadMoreCallback(DuoBaoPrizedRecordScrollListener paramDuoBaoPrizedRecordScrollListener)
  {
    this.outerListener = paramDuoBaoPrizedRecordScrollListener;
  }

  @Override
  public void onRefresh()
  {
    this.outerListener.activity.footerEmptyHint.setVisibility(8);
  }

  @Override
  public void onStateChanged(boolean paramBoolean, int paramInt)
  {
    this.outerListener.activity.viewLoading.setVisibility(8);
    this.outerListener.activity.viewNeterrorSetting.setVisibility(8);
    Toast.makeText(this.outerListener.activity.context, this.outerListener.activity.context.getString(R.string.net_error), 0).show();
  }

  @Override
  public void onPageSelected(boolean paramBoolean, int paramInt)
  {
    if (paramBoolean) {
        if (this.outerListener.activity.footerLoadingProgress != null) this.outerListener.activity.footerLoadingProgress.setVisibility(0);
    }else{
        if (this.outerListener.activity.footerLoadingProgress != null)
        this.outerListener.activity.footerLoadingProgress.setVisibility(8);
    }
  }
}
