/*
 * Handles the result of a pull-down refresh of the category list, keeping the pull-to-refresh view
 * so its indicator can be ended. onRefresh ends it, and a failure hides the loading and error
 * views and toasts net_error. A loaded page updates the goods total and the footer spinner.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DuobaoCateRefreshCallback implements PageListener {
  final PullToRefreshBase base;
  final DuobaoCateRefreshListener outerListener;

  DuobaoCateRefreshCallback(DuobaoCateRefreshListener outerListener, PullToRefreshBase base)
  {
    this.outerListener = outerListener;
    this.base = base;
  }

  @Override
  public void onRefresh()
  {
    this.base.onRefreshComplete();
  }

  @Override
  public void onStateChanged(boolean hasMore, int status)
  {
    this.outerListener.activity.viewLoading.setVisibility(View.GONE);
    this.outerListener.activity.viewNeterrorSetting.setVisibility(View.GONE);
    Toast.makeText(this.outerListener.activity.context, this.outerListener.activity.context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onPageSelected(boolean hasMore, int total)
  {
    this.outerListener.activity.updateTotalGoods();
    if (hasMore)
    {
      // Only the hasMore branch ends the indicator here; with no more pages, only the footer
      // spinner is hidden.
      this.base.onRefreshComplete();
      if (this.outerListener.activity.footerLoadingProgress != null)
        this.outerListener.activity.footerLoadingProgress.setVisibility(View.VISIBLE);
    }
    else if (this.outerListener.activity.footerLoadingProgress != null)
        this.outerListener.activity.footerLoadingProgress.setVisibility(View.GONE);
  }
}
