/*
 * Callbacks for a load-more request started by GoodsDetailScrollListener, reaching the activity
 * through that listener to hide the footer on refresh, show the error code with a network toast on
 * a state change, and toggle the load-more view.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Toast;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.PageListener;

class GoodsDetailLoadMoreListener implements PageListener {
  final GoodsDetailScrollListener listener;

  GoodsDetailLoadMoreListener(GoodsDetailScrollListener listener) {
    this.listener = listener;
  }

  @Override
  public void onRefresh() {
    this.listener.activity.footerTextView.setVisibility(View.GONE);
  }

  @Override
  public void onStateChanged(boolean state, int code) {
    // The state flag is not read, so every call shows the code and the toast.
    this.listener.activity.tvErrorCode.setText(code + "");
    Toast.makeText(this.listener.activity.context, this.listener.activity.context.getString(R.string.msg_network_not_available), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onPageSelected(boolean show, int count) {
    if(show) {
      if(this.listener.activity.loadMoreView != null) {
        this.listener.activity.loadMoreView.setVisibility(View.VISIBLE);
      }
    } else if(this.listener.activity.loadMoreView != null) {
      this.listener.activity.loadMoreView.setVisibility(View.GONE);
    }

  }
}
