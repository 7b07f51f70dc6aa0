/*
 * Updates the recharge record screen after its first page load. An error hides the loading view
 * and then either shows the error panel with its code or only a network toast. A loaded page hides
 * both views and sets the empty layout and loadMoreView.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;

class RechargeRecordLoadCallback implements PageListener {

    final RechargeRecordActivity activity;

    RechargeRecordLoadCallback(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onStateChanged(boolean netWorkError, int errorCode) {
        // With netWorkError true the error panel shows the code as text, e.g. 404 becomes the text
        // 404; with false both panels hide and a toast appears.
        if (netWorkError) {
            activity.viewLoading.setVisibility(View.GONE);
            activity.viewNeterrorSetting.setVisibility(View.VISIBLE);
            activity.tvErrorCode.setText(errorCode + "");
        } else {
            activity.viewLoading.setVisibility(View.GONE);
            activity.viewNeterrorSetting.setVisibility(View.GONE);
            Toast.makeText(activity.context, activity.context.getString(R.string.toast_error_network_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageSelected(boolean allLoaded, int data_operate) {
        activity.viewLoading.setVisibility(View.GONE);
        activity.viewNeterrorSetting.setVisibility(View.GONE);
        // The empty layout follows only the row count, so a first page with zero rows shows it
        // whether or not loading has finished.
        if (activity.adapter.getCount() == 0) {
            activity.layoutNothing.setVisibility(View.VISIBLE);
        } else {
            activity.layoutNothing.setVisibility(View.GONE);
        }
        // loadMoreView is shown when allLoaded is true and hidden otherwise; it may be null, hence
        // both checks.
        if (allLoaded) {
            if (activity.loadMoreView != null) {
                activity.loadMoreView.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.loadMoreView != null) {
                activity.loadMoreView.setVisibility(View.GONE);
            }
        }
    }

}
