/*
 * Callback for a scroll-triggered loadMore on MainFragment's adapter. onRefresh hides the footer
 * spinner. A state change hides the loading and error views and shows a net_error toast. A
 * delivered page toggles the header loader depending on whether it came from cache.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;
import com.dalneno.youbao.R;

import com.dalneno.youbao.adapter.PageListener;

class MainScrollLoadCallback implements PageListener {
    final MainScrollListener scrollListener;

    MainScrollLoadCallback(MainScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onRefresh() {
        this.scrollListener.fragment.footerLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onStateChanged(boolean isError, int errorCode) {
        // Handled like the pull-down path: isError and errorCode are ignored, and the footer is
        // not hidden here.
        this.scrollListener.fragment.viewLoading.setVisibility(View.GONE);
        this.scrollListener.fragment.viewNeterrorSetting.setVisibility(View.GONE);
        Toast.makeText(this.scrollListener.fragment.getContext(),
                this.scrollListener.fragment.getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageSelected(boolean fromCache, int pageIndex) {
        // Cached pages show headerLoadingView and fresh pages hide it; a null header view is
        // skipped.
        if (fromCache) {
            if (this.scrollListener.fragment.headerLoadingView != null) {
                this.scrollListener.fragment.headerLoadingView.setVisibility(View.VISIBLE);
            }
        } else if (this.scrollListener.fragment.headerLoadingView != null) {
            this.scrollListener.fragment.headerLoadingView.setVisibility(View.GONE);
        }
    }
}
