/*
 * Handles the result of a pull-down refresh. onRefresh ends the pull-to-refresh state. Any state
 * change hides the loading and error views and shows a network toast. A loaded page sets the empty
 * layout and the end-of-list footer.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PreReleasedRefreshCallback implements PageListener {

    final PreReleasedRefreshListener parent;
    final PullToRefreshBase base;

    PreReleasedRefreshCallback(PreReleasedRefreshListener parent, PullToRefreshBase base) {
        this.parent = parent;
        this.base = base;
    }

    @Override
    public void onRefresh() {
        // onRefreshComplete returns the pulled header to rest; until it is called the list stays
        // in its refreshing state.
        base.onRefreshComplete();
    }

    @Override
    public void onStateChanged(boolean networdError, int errorCode) {
        // Both the error flag and the code are ignored here, so every refresh error is shown only
        // as a toast.
        parent.activity.viewLoading.setVisibility(View.GONE);
        parent.activity.viewNeterrorSetting.setVisibility(View.GONE);
        Toast.makeText(parent.activity.context, parent.activity.context.getString(R.string.toast_error_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageSelected(boolean allLoaded, int data_operate) {
        // The empty layout uses the same rule as the first load: it shows only while the adapter
        // is loading with zero rows. Unlike that callback, this method leaves the loading and
        // error views as they are.
        if (parent.activity.adapter.isLoading() && parent.activity.adapter.getCount() == 0) {
            parent.activity.layoutNothing.setVisibility(View.VISIBLE);
        } else {
            parent.activity.layoutNothing.setVisibility(View.GONE);
        }
        if (allLoaded) {
            if (parent.activity.footerNothingHint != null) {
                parent.activity.footerNothingHint.setVisibility(View.VISIBLE);
            }
        } else {
            if (parent.activity.footerNothingHint != null) {
                parent.activity.footerNothingHint.setVisibility(View.GONE);
            }
        }
    }

}
