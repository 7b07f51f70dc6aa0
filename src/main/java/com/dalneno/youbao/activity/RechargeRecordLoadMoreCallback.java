/*
 * Handles the result of a load-more started by the recharge record scroll listener. onRefresh
 * hides noMoreView, which the scroll listener shows while loading. Any state change hides the
 * loading and error views and shows a network toast. A loaded page sets loadMoreView.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;

class RechargeRecordLoadMoreCallback implements PageListener {

    final RechargeRecordScrollListener parent;

    RechargeRecordLoadMoreCallback(RechargeRecordScrollListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        parent.activity.noMoreView.setVisibility(View.GONE);
    }

    @Override
    public void onStateChanged(boolean netWorkError, int errorCode) {
        // A load-more error never shows the error panel, so the rows already listed stay visible.
        parent.activity.viewLoading.setVisibility(View.GONE);
        parent.activity.viewNeterrorSetting.setVisibility(View.GONE);
        Toast.makeText(parent.activity.context, parent.activity.context.getString(R.string.toast_error_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageSelected(boolean allLoaded, int data_operate) {
        if (allLoaded) {
            if (parent.activity.loadMoreView != null) {
                parent.activity.loadMoreView.setVisibility(View.VISIBLE);
            }
        } else {
            if (parent.activity.loadMoreView != null) {
                parent.activity.loadMoreView.setVisibility(View.GONE);
            }
        }
    }

}
