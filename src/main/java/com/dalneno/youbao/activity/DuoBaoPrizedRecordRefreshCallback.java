package com.dalneno.youbao.activity;

import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DuoBaoPrizedRecordRefreshCallback implements PageListener {
  final PullToRefreshBase base;
  final DuoBaoPrizedRecordRefreshListener outerListener;

  DuoBaoPrizedRecordRefreshCallback(DuoBaoPrizedRecordRefreshListener paramDuoBaoPrizedRecordRefreshListener, PullToRefreshBase paramPullToRefreshBase)
  {
    this.outerListener = paramDuoBaoPrizedRecordRefreshListener;
    this.base = paramPullToRefreshBase;
  }

  @Override
  public void onRefresh()
  {
    this.base.onRefreshComplete();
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
    if (paramInt <= 0)
    {
      this.outerListener.activity.layoutDuobaoWinningrecordNothing.setVisibility(0);
      this.outerListener.activity.layoutDuobaoWinningrecordSomething.setVisibility(8);
      if (this.outerListener.activity.guessAdapter != null)
      {
        this.outerListener.activity.guessAdapter.loadData();
      }
    }
    else
    {
      this.outerListener.activity.layoutDuobaoWinningrecordNothing.setVisibility(8);
      this.outerListener.activity.layoutDuobaoWinningrecordSomething.setVisibility(0);
    }
      if (paramBoolean)
      {
        this.base.onRefreshComplete();
        if (this.outerListener.activity.footerLoadingProgress != null)
          this.outerListener.activity.footerLoadingProgress.setVisibility(0);
        return;
      }
    if (this.outerListener.activity.footerLoadingProgress != null)
      this.outerListener.activity.footerLoadingProgress.setVisibility(8);
  }
}
