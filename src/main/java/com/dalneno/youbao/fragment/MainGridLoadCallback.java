/*
 * Page-load callback for MainFragment's grid that turns adapter events into view state. It ends
 * the grid's refresh, shows the network error panel with its code, or hides the loading and error
 * views once a page arrives.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class MainGridLoadCallback implements PageListener {
    final MainFragment fragment;

    MainGridLoadCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.mPullRefreshGridView.onRefreshComplete();
    }

    @Override
    public void onStateChanged(boolean isError, int errorCode) {
        // On error, the panel shows the raw code as text (errorCode 7 becomes "7"), and both
        // loading views are hidden.
        if (isError) {
            this.fragment.viewLoading.setVisibility(View.GONE);
            this.fragment.viewNeterrorSetting.setVisibility(View.VISIBLE);
            this.fragment.viewToastLoading.setVisibility(View.GONE);
            this.fragment.tvErrorCode.setText(errorCode + "");
            return;
        }
        // Without an error, the error panel stays hidden and only a net_error toast is shown.
        this.fragment.viewLoading.setVisibility(View.GONE);
        this.fragment.viewNeterrorSetting.setVisibility(View.GONE);
        Toast.makeText(this.fragment.getContext(), this.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageSelected(boolean fromCache, int pageIndex) {
        this.fragment.showToastLoading = true;
        this.fragment.viewLoading.setVisibility(View.GONE);
        this.fragment.viewNeterrorSetting.setVisibility(View.GONE);
        this.fragment.viewToastLoading.setVisibility(View.GONE);
        // headerLoadingView is shown for pages served from cache and hidden for fresh ones. It may
        // be null, hence the checks in both branches.
        if (fromCache) {
            if (this.fragment.headerLoadingView != null) {
                this.fragment.headerLoadingView.setVisibility(View.VISIBLE);
            }
        } else if (this.fragment.headerLoadingView != null) {
            this.fragment.headerLoadingView.setVisibility(View.GONE);
        }
    }
}
