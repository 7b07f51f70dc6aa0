/*
 * Page listener used for pull-down refreshes of the prized-record list. It finishes the pull
 * spinner, toasts failures, and toggles the empty-state layout and the footer from the adapter's
 * state.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PrizedRecordLoadCallback implements PageListener {

    final PrizedRecordRefreshListener refreshListener;
    final PullToRefreshBase base;

    PrizedRecordLoadCallback(PrizedRecordRefreshListener refreshListener,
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
        // A state change always hides the loading and error panels and shows the failure toast;
        // enable and errorcode are not read.
        refreshListener.fragment.viewLoading.setVisibility(View.GONE);
        refreshListener.fragment.viewNeterrorSetting.setVisibility(View.GONE);
        Toast.makeText(refreshListener.fragment.getContext(),
                refreshListener.fragment.getContext().getString(R.string.toast_msg_requestfaild),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageSelected(boolean enable, int errorcode) {

        // The empty layout appears only when the adapter both reports loading and holds zero rows.
        // Any other combination hides it.
        if (refreshListener.fragment.adapter.isLoading() && refreshListener.fragment.adapter.getCount() == 0) {
            refreshListener.fragment.layoutNothing.setVisibility(View.VISIBLE);
        } else {
            refreshListener.fragment.layoutNothing.setVisibility(View.GONE);
        }

        // enable decides the empty footer's visibility, and the null checks let this run when the
        // fragment has no footer view.
        if (enable) {
            if (refreshListener.fragment.footerEmptyView != null) {
                refreshListener.fragment.footerEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (refreshListener.fragment.footerEmptyView != null) {
                refreshListener.fragment.footerEmptyView.setVisibility(View.GONE);
            }
        }
    }

}
