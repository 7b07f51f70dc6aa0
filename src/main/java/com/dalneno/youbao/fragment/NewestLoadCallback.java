/*
 * Page listener for the newest-items fragment that switches its loading, network-error and header
 * views according to the paging result it is told about. onRefresh does nothing here.
 */
package com.dalneno.youbao.fragment;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;

class NewestLoadCallback implements PageListener {

    final NewestFragment fragment;

    NewestLoadCallback(NewestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onStateChanged(boolean enable, int errorcode) {
        // When enable is true the error panel is shown with the numeric code, so errorcode 500
        // shows the text "500". When it is false both panels are hidden and only the
        // request-failure toast appears.
        if (enable) {
            fragment.viewLoading.setVisibility(View.GONE);
            fragment.viewNeterrorSetting.setVisibility(View.VISIBLE);
            fragment.tvErrorCode.setText("" + errorcode);
        } else {
            fragment.viewLoading.setVisibility(View.GONE);
            fragment.viewNeterrorSetting.setVisibility(View.GONE);
            Toast.makeText(fragment.getContext(),
                    fragment.getContext().getString(R.string.toast_msg_requestfaild),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageSelected(boolean enable, int errorcode) {
        fragment.viewLoading.setVisibility(View.GONE);
        fragment.viewNeterrorSetting.setVisibility(View.GONE);
        // Both branches hide loading and error first. When enable is true the pull-to-refresh
        // spinner is also finished and the header loading view is shown.
        if (enable) {
            fragment.mPullRefreshGridView.onRefreshComplete();
            if (fragment.headerLoadingView != null) {
                fragment.headerLoadingView.setVisibility(View.VISIBLE);
            }
        } else {
            if (fragment.headerLoadingView != null) {
                fragment.headerLoadingView.setVisibility(View.GONE);
            }
        }
    }
}
