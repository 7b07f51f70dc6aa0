package com.dalneno.youbao.fragment;

import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ThemeTicketRefreshLoadListener
  implements PageListener
{
  final ThemeTicketFragmentRefreshListener parent;
  final PullToRefreshBase base;

  ThemeTicketRefreshLoadListener(ThemeTicketFragmentRefreshListener streamFragmentRefreshListener1, PullToRefreshBase paramPullToRefreshBase)
  {
          super();
          parent = streamFragmentRefreshListener1;
          this.base = paramPullToRefreshBase;
  }

  @Override
  public void onRefresh()
  {
    this.base.onRefreshComplete();
  }

  @Override
  public void onStateChanged(boolean isSuccess, int errorCode)
  {
    this.parent.fragment.viewLoading.setVisibility(8);
    this.parent.fragment.viewNeterrorSetting.setVisibility(8);
    Toast.makeText(this.parent.fragment.getContext(), this.parent.fragment.getContext().getString(R.string.net_error), 0).show();
  }

  @Override
  public void onPageSelected(boolean paramBoolean, int paramInt)
  {
    if ((this.parent.fragment.adapter.isLoading()) && (this.parent.fragment.adapter.getCount() == 0))
      this.parent.fragment.layoutNothing.setVisibility(0);
    else
      this.parent.fragment.layoutNothing.setVisibility(8);
    if (paramBoolean)
    {
      if (this.parent.fragment.footerLoadMoreView != null)
        this.parent.fragment.footerLoadMoreView.setVisibility(0);
    }
    else if (this.parent.fragment.footerLoadMoreView != null)
      this.parent.fragment.footerLoadMoreView.setVisibility(8);
  }
}
