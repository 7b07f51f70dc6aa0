/*
 * Handles the result of a load-more that the category scroll listener started, and reaches the
 * activity through that listener. onRefresh hides the end-text footer that the scroll listener
 * showed. A failure hides the loading and error views and toasts net_error, whatever the arguments
 * are. A loaded page updates the goods total and shows the footer spinner only when hasMore is
 * true.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class DuobaoCateLoadMoreCallback implements PageListener {
  final DuobaoCateScrollListener outerListener;

  DuobaoCateLoadMoreCallback(DuobaoCateScrollListener outerListener)
  {
    this.outerListener = outerListener;
  }

  @Override
  public void onRefresh()
  {
    this.outerListener.activity.footerEndText.setVisibility(View.GONE);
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
    this.outerListener.activity.updateTotalGoods();
    if (hasMore ) {
        if (this.outerListener.activity.footerLoadingProgress != null)
            this.outerListener.activity.footerLoadingProgress.setVisibility(View.VISIBLE);
        return;
    }else{
        if (this.outerListener.activity.footerLoadingProgress != null)
            this.outerListener.activity.footerLoadingProgress.setVisibility(View.GONE);
    }
  }
}
