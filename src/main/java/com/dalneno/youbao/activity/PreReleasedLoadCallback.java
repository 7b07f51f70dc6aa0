/*
 * Updates the pre-released screen after its first page load. An error hides the loading view and
 * then either shows the error panel with its code or only a network toast. A loaded page hides
 * both views and sets the empty layout and the end-of-list footer.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;

class PreReleasedLoadCallback implements PageListener {

    final PreReleasedActivity activity;

    PreReleasedLoadCallback(PreReleasedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onStateChanged(boolean netWorkError, int errorCode) {
        // With netWorkError true the error panel stays up showing the code, e.g. 500 appears as
        // the text 500; with false both panels hide and only a toast appears.
        if (netWorkError) {
            activity.viewLoading.setVisibility(View.GONE);
            activity.viewNeterrorSetting.setVisibility(View.VISIBLE);
            activity.tvErrorCode.setText(errorCode + "");
        } else {
            activity.viewLoading.setVisibility(View.GONE);
            activity.viewNeterrorSetting.setVisibility(View.GONE);
            Toast.makeText(activity.context, activity.context.getString(R.string.toast_error_network_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageSelected(boolean allLoaded, int data_operate) {
        // The empty layout shows only while the adapter still reports loading and holds zero rows;
        // any rows, or a finished load, hide it.
        if (activity.adapter.isLoading() && activity.adapter.getCount() == 0) {
            activity.layoutNothing.setVisibility(View.VISIBLE);
        } else {
            activity.layoutNothing.setVisibility(View.GONE);
        }
        activity.viewLoading.setVisibility(View.GONE);
        activity.viewNeterrorSetting.setVisibility(View.GONE);
        // allLoaded shows the no-more footer hint and false hides it; the footer may be null,
        // hence both checks.
        if (allLoaded) {
            if (activity.footerNothingHint != null) {
                activity.footerNothingHint.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.footerNothingHint != null) {
                activity.footerNothingHint.setVisibility(View.GONE);
            }
        }
    }

}
