/*
 * Handles paging results for the prized-record list and switches the activity's loading, error,
 * empty and content views to match. A network error shows the error panel with the numeric code,
 * while any other failure hides both panels and toasts net_error. A loaded page picks the empty
 * layout, which also starts the guess adapter's load, or the record layout, then shows the footer
 * spinner only while more pages remain.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class DuoBaoPrizedRecordDataCallback implements PageListener {
  final DuoBaoPrizedRecordActivity activity;

  DuoBaoPrizedRecordDataCallback(DuoBaoPrizedRecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onRefresh()
  {
  }

  @Override
  public void onStateChanged(boolean networkError, int errorCode)
  {
     if(networkError){
      this.activity.viewLoading.setVisibility(View.GONE);
      this.activity.viewNeterrorSetting.setVisibility(View.VISIBLE);
      // Prefixing an empty string turns the int into text, since setText(int) would treat the
      // number as a resource id.
      this.activity.tvErrorCode.setText(""+errorCode);
    }else{
      this.activity.viewLoading.setVisibility(View.GONE);
      this.activity.viewNeterrorSetting.setVisibility(View.GONE);
      Toast.makeText(this.activity.context, this.activity.context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onPageSelected(boolean hasMore, int total)
  {
    this.activity.viewLoading.setVisibility(View.GONE);
    this.activity.viewNeterrorSetting.setVisibility(View.GONE);
    // A total of zero or less counts as an empty record list.
    if (total <= 0){
      this.activity.layoutDuobaoWinningrecordNothing.setVisibility(View.VISIBLE);
      this.activity.layoutDuobaoWinningrecordSomething.setVisibility(View.GONE);
      if (this.activity.guessAdapter != null)
        this.activity.guessAdapter.loadData();
    }else{
      this.activity.layoutDuobaoWinningrecordNothing.setVisibility(View.GONE);
      this.activity.layoutDuobaoWinningrecordSomething.setVisibility(View.VISIBLE);
    }
      if (hasMore){
        if (this.activity.footerLoadingProgress != null)
            this.activity.footerLoadingProgress.setVisibility(View.VISIBLE);
      }else{
        if (this.activity.footerLoadingProgress != null)
            this.activity.footerLoadingProgress.setVisibility(View.GONE);
      }
  }
}
