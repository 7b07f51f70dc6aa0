/*
 * Handles paging results for the category goods list. A network error shows the error panel with
 * the numeric code, while other failures hide both panels and toast load_more_failed. A loaded
 * page hides both panels, updates the goods total, and shows the footer spinner only while hasMore
 * is true.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;

class DuobaoCateDataCallback implements PageListener {
  final DuobaoCateActivity activity;

  DuobaoCateDataCallback(DuobaoCateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onRefresh()
  {
  }

  @Override
  public void onStateChanged(boolean networkError, int errorCode) {
      if (networkError) {
          this.activity.viewLoading.setVisibility(View.GONE);
          this.activity.viewNeterrorSetting.setVisibility(View.VISIBLE);
          // Prefixing an empty string makes the int a String, since setText(int) would look it up
          // as a resource id.
          activity.tvErrorCode.setText("" + errorCode);
      } else {
          activity.viewLoading.setVisibility(View.GONE);
          activity.viewNeterrorSetting.setVisibility(View.GONE);
          Toast.makeText(activity.context, activity.context.getString(R.string.load_more_failed), Toast.LENGTH_SHORT).show();
      }
  }

  @Override
  public void onPageSelected(boolean hasMore, int total)
  {
    this.activity.viewLoading.setVisibility(View.GONE);
    this.activity.viewNeterrorSetting.setVisibility(View.GONE);
    this.activity.updateTotalGoods();
    if (hasMore)
    {
      if (this.activity.footerLoadingProgress != null)
        this.activity.footerLoadingProgress.setVisibility(View.VISIBLE);
    }
    else if (this.activity.footerLoadingProgress != null)
      this.activity.footerLoadingProgress.setVisibility(View.GONE);
  }
}
