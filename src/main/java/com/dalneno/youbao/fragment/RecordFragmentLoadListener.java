package com.dalneno.youbao.fragment;

import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class RecordFragmentLoadListener implements PageListener
{
  final RecordFragment fragment;

  RecordFragmentLoadListener(RecordFragment recordfragment)
  {
          super();
          fragment = recordfragment;
  }

  @Override
  public void onRefresh()
  {
  }

  @Override
  public void onStateChanged(boolean isSuccess, int errorCode)
  {
    if (isSuccess)
    {
      this.fragment.viewLoading.setVisibility(8);
      this.fragment.viewNeterrorSetting.setVisibility(0);
      this.fragment.tvErrorCode.setText("" + errorCode);
    }
    else
    {
      this.fragment.viewLoading.setVisibility(8);
      this.fragment.viewNeterrorSetting.setVisibility(8);
      Toast.makeText(this.fragment.getContext(), this.fragment.getContext().getString(R.string.net_error), 0).show();
    }
  }

  @Override
  public void onPageSelected(boolean hasNextPage, int pageSize)
  {
    this.fragment.viewLoading.setVisibility(8);
    this.fragment.viewNeterrorSetting.setVisibility(8);
    if ((this.fragment.adapter.isLoading()) && (this.fragment.adapter.getCount() == 0))
      this.fragment.layoutNothing.setVisibility(0);
    else
      this.fragment.layoutNothing.setVisibility(8);
    if (hasNextPage)
    {
      if (this.fragment.footerProgress != null)
        this.fragment.footerProgress.setVisibility(0);
    }
    else if (this.fragment.footerProgress != null)
      this.fragment.footerProgress.setVisibility(8);
  }
}
