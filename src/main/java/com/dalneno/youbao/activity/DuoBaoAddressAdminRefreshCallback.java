/*
 * Handles the outcome of a pull-down refresh started by DuoBaoAddressAdminRefreshListener. It
 * keeps that listener to reach the activity, and the PullToRefreshBase that fired, so the pull
 * indicator can be closed. A failure hides the loading and error panels, writes the code and
 * toasts a network failure; a delivered page updates the empty-list panel and footer bar.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DuoBaoAddressAdminRefreshCallback implements PageListener {
    final PullToRefreshBase pullBase;
    final DuoBaoAddressAdminRefreshListener parent;

    DuoBaoAddressAdminRefreshCallback(DuoBaoAddressAdminRefreshListener parent, PullToRefreshBase pullBase) {
        this.parent = parent;
        this.pullBase = pullBase;
    }

    @Override
    public void onRefresh() {
        // Closing the pull header ends its refreshing animation started by the pull-down gesture.
        pullBase.onRefreshComplete();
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
        // The item count is read after the page has arrived, so a refresh that returns zero items
        // shows layoutNothing.
        if (parent.activity.adapter.getCount() == 0) {
            parent.activity.layoutNothing.setVisibility(View.VISIBLE);
        } else {
            parent.activity.layoutNothing.setVisibility(View.GONE);
        }
        // Only the true branch closes the pull header here; with false, the header is left for
        // onRefresh to close.
        if (state) {
            pullBase.onRefreshComplete();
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
