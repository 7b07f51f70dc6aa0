/*
 * Callback for one pull-down refresh of MainFragment's adapter. It keeps the refresh view so that
 * the pull animation can be ended when the refresh reports back or a page arrives.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MainRefreshLoadCallback implements PageListener {
    final MainRefreshListener parent;
    final PullToRefreshBase refreshable;

    MainRefreshLoadCallback(MainRefreshListener parent, PullToRefreshBase refreshable) {
        this.parent = parent;
        this.refreshable = refreshable;
    }

    @Override
    public void onRefresh() {
        this.refreshable.onRefreshComplete();
    }

    @Override
    public void onStateChanged(boolean isError, int errorCode) {
        // isError and errorCode are not read here. Any state change hides the loading and error
        // views and shows the net_error toast, and onRefreshComplete is not called on this path.
        this.parent.fragment.viewLoading.setVisibility(View.GONE);
        this.parent.fragment.viewNeterrorSetting.setVisibility(View.GONE);
        Toast.makeText(this.parent.fragment.getContext(), this.parent.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageSelected(boolean fromCache, int pageIndex) {
        this.refreshable.onRefreshComplete();
        // Cached pages show headerLoadingView and fresh pages hide it; a null header view is
        // skipped.
        if (fromCache) {
            if (this.parent.fragment.headerLoadingView != null) {
                this.parent.fragment.headerLoadingView.setVisibility(View.VISIBLE);
            }
        } else if (this.parent.fragment.headerLoadingView != null) {
            this.parent.fragment.headerLoadingView.setVisibility(View.GONE);
        }
    }
}
