/*
 * Handles the result of a pull-down refresh of the prized-record list, keeping the pull-to-refresh
 * view so the refresh indicator can be ended. onRefresh ends it, and a failure hides the loading
 * and error views and toasts net_error. A loaded page picks the empty layout, which also starts
 * the guess adapter's load, or the record layout, then updates the footer spinner.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DuoBaoPrizedRecordRefreshCallback implements PageListener {
  final PullToRefreshBase base;
  final DuoBaoPrizedRecordRefreshListener outerListener;

  DuoBaoPrizedRecordRefreshCallback(DuoBaoPrizedRecordRefreshListener outerListener, PullToRefreshBase base)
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
  public void onStateChanged(boolean networkError, int errorCode)
  {
    this.outerListener.activity.viewLoading.setVisibility(View.GONE);
    this.outerListener.activity.viewNeterrorSetting.setVisibility(View.GONE);
    Toast.makeText(this.outerListener.activity.context, this.outerListener.activity.context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onPageSelected(boolean hasMore, int total)
  {
    // A total of zero or less counts as an empty record list.
    if (total <= 0)
    {
      this.outerListener.activity.layoutDuobaoWinningrecordNothing.setVisibility(View.VISIBLE);
      this.outerListener.activity.layoutDuobaoWinningrecordSomething.setVisibility(View.GONE);
      if (this.outerListener.activity.guessAdapter != null)
      {
        this.outerListener.activity.guessAdapter.loadData();
      }
    }
    else
    {
      this.outerListener.activity.layoutDuobaoWinningrecordNothing.setVisibility(View.GONE);
      this.outerListener.activity.layoutDuobaoWinningrecordSomething.setVisibility(View.VISIBLE);
    }
      if (hasMore)
      {
        // On this branch the indicator is ended and the method returns early, so the footer-hiding
        // step after the if runs only when hasMore is false.
        this.base.onRefreshComplete();
        if (this.outerListener.activity.footerLoadingProgress != null)
          this.outerListener.activity.footerLoadingProgress.setVisibility(View.VISIBLE);
        return;
      }
    if (this.outerListener.activity.footerLoadingProgress != null)
      this.outerListener.activity.footerLoadingProgress.setVisibility(View.GONE);
  }
}
