/*
 * Updates DuoBaoAddressAdminActivity's loading, error, empty and footer views from adapter load
 * results, holding the activity directly rather than through a listener. Every outcome hides the
 * loading view. A delivered page then toggles the empty panel and footer bar, and onRefresh ends
 * the activity's pull-to-refresh widget.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;

class DuoBaoAddressAdminStateCallback implements PageListener {
    final DuoBaoAddressAdminActivity activity;

    DuoBaoAddressAdminStateCallback(DuoBaoAddressAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.ptrAddressAdmin.onRefreshComplete();
    }

    @Override
    public void onStateChanged(boolean state, int code) {
        // state true leaves the network-error panel showing with its code; false hides that panel
        // and shows a failure toast instead, so the code never appears.
        if (state) {
            activity.viewLoading.setVisibility(View.GONE);
            activity.viewNeterrorSetting.setVisibility(View.VISIBLE);
            activity.tvErrorCode.setText("出错码：" + code);
        } else {
            activity.viewLoading.setVisibility(View.GONE);
            activity.viewNeterrorSetting.setVisibility(View.GONE);
            Toast.makeText(activity.context, activity.context.getString(R.string.tip_network_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageSelected(boolean state, int page) {
        activity.viewLoading.setVisibility(View.GONE);
        activity.viewNeterrorSetting.setVisibility(View.GONE);
        // An adapter holding zero items after a page shows layoutNothing; any item hides it.
        if (activity.adapter.getCount() == 0) {
            activity.layoutNothing.setVisibility(View.VISIBLE);
        } else {
            activity.layoutNothing.setVisibility(View.GONE);
        }
        // The footer bar is shown for true and hidden for false, with null checks for a missing
        // bar.
        if (state) {
            if (activity.footerLoadingBar != null) {
                activity.footerLoadingBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.footerLoadingBar != null) {
                activity.footerLoadingBar.setVisibility(View.GONE);
            }
        }
    }
}
