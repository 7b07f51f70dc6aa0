/*
 * Drives RecordFragment's status views from the adapter's paging callbacks. The loading spinner is
 * hidden on every state and page callback. An error panel or a toast reports state changes, and
 * the empty layout and footer progress follow each page.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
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
    // With a true flag the error panel shows errorCode as text. With a false flag both panels stay
    // hidden and a short net_error toast appears.
    if (isSuccess)
    {
      this.fragment.viewLoading.setVisibility(View.GONE);
      this.fragment.viewNeterrorSetting.setVisibility(View.VISIBLE);
      this.fragment.tvErrorCode.setText("" + errorCode);
    }
    else
    {
      this.fragment.viewLoading.setVisibility(View.GONE);
      this.fragment.viewNeterrorSetting.setVisibility(View.GONE);
      Toast.makeText(this.fragment.getContext(), this.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onPageSelected(boolean hasNextPage, int pageSize)
  {
    this.fragment.viewLoading.setVisibility(View.GONE);
    this.fragment.viewNeterrorSetting.setVisibility(View.GONE);
    // The empty layout is visible only when the adapter is loading and has no items.
    if ((this.fragment.adapter.isLoading()) && (this.fragment.adapter.getCount() == 0))
      this.fragment.layoutNothing.setVisibility(View.VISIBLE);
    else
      this.fragment.layoutNothing.setVisibility(View.GONE);
    if (hasNextPage)
    {
      // footerProgress may be null, so it is changed only when present. It follows hasNextPage.
      if (this.fragment.footerProgress != null)
        this.fragment.footerProgress.setVisibility(View.VISIBLE);
    }
    else if (this.fragment.footerProgress != null)
      this.fragment.footerProgress.setVisibility(View.GONE);
  }
}
