/*
 * Handles the result of a load-more that the scroll listener started, and reaches the activity
 * through that listener. onRefresh hides the empty-hint footer that the scroll listener showed. A
 * failure hides the loading and error views and toasts net_error, whatever the arguments are. A
 * loaded page only toggles the footer spinner by hasMore.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class DuoBaoPrizedRecordLoadMoreCallback implements PageListener {
  final DuoBaoPrizedRecordScrollListener outerListener;

  DuoBaoPrizedRecordLoadMoreCallback(DuoBaoPrizedRecordScrollListener outerListener)
  {
    this.outerListener = outerListener;
  }

  @Override
  public void onRefresh()
  {
    this.outerListener.activity.footerEmptyHint.setVisibility(View.GONE);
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
    if (hasMore) {
        if (this.outerListener.activity.footerLoadingProgress != null) this.outerListener.activity.footerLoadingProgress.setVisibility(View.VISIBLE);
    }else{
        if (this.outerListener.activity.footerLoadingProgress != null)
        this.outerListener.activity.footerLoadingProgress.setVisibility(View.GONE);
    }
  }
}
