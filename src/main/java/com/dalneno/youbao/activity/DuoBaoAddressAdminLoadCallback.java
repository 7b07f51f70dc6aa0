/*
 * Handles the outcome of a load-more request started by DuoBaoAddressAdminScrollListener, reaching
 * the address-admin activity through that listener's activity field. A failure hides the loading
 * and error panels, puts the error code in tvErrorCode and shows a short network-failure toast; a
 * delivered page only changes the footer progress bar, and onRefresh hides the bottom hint that
 * the scroll listener showed when it asked for the page.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;

class DuoBaoAddressAdminLoadCallback implements PageListener {
    final DuoBaoAddressAdminScrollListener parent;

    DuoBaoAddressAdminLoadCallback(DuoBaoAddressAdminScrollListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        parent.activity.footerBottomHint.setVisibility(View.GONE);
    }

    @Override
    public void onStateChanged(boolean state, int code) {
        parent.activity.viewLoading.setVisibility(View.GONE);
        parent.activity.viewNeterrorSetting.setVisibility(View.GONE);
        parent.activity.tvErrorCode.setText("出错码：" + code);
        Toast.makeText(parent.activity.context, parent.activity.context.getString(R.string.tip_network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageSelected(boolean state, int page) {
        // state true shows the footer progress bar and false hides it; the null checks let this
        // run when the activity has no footer bar.
        if (state) {
            if (parent.activity.footerLoadingBar != null) {
                parent.activity.footerLoadingBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (parent.activity.footerLoadingBar != null) {
                parent.activity.footerLoadingBar.setVisibility(View.GONE);
            }
        }
    }
}
