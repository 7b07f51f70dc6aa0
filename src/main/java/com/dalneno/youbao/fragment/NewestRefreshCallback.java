/*
 * Page listener created for each pull-down refresh of the newest list. It holds the view that
 * started the pull so it can finish that spinner, and it reaches the fragment's views through the
 * listener that created it.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewestRefreshCallback implements PageListener {

    final NewestRefreshListener refreshListener;
    final PullToRefreshBase base;

    NewestRefreshCallback(NewestRefreshListener refreshListener,
                                 PullToRefreshBase base) {
        this.refreshListener = refreshListener;
        this.base = base;
    }

    @Override
    public void onRefresh() {
        base.onRefreshComplete();
    }

    @Override
    public void onStateChanged(boolean enable, int errorcode) {
        refreshListener.fragment.viewLoading.setVisibility(View.GONE);
        refreshListener.fragment.viewNeterrorSetting.setVisibility(View.GONE);
        Toast.makeText(refreshListener.fragment.getContext(),
                refreshListener.fragment.getContext().getString(R.string.toast_msg_requestfaild),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageSelected(boolean enable, int errorcode) {
        refreshListener.fragment.viewLoading.setVisibility(View.GONE);
        // The header loading view follows enable, and the spinner is finished only when enable is
        // true.
        if (enable) {
            base.onRefreshComplete();
            if (refreshListener.fragment.headerLoadingView != null) {
                refreshListener.fragment.headerLoadingView.setVisibility(View.VISIBLE);
            }
        } else {
            if (refreshListener.fragment.headerLoadingView != null) {
                refreshListener.fragment.headerLoadingView.setVisibility(View.GONE);
            }
        }
    }
}
