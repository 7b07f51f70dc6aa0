package com.dalneno.youbao.activity;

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
    this.listener.activity.footerTextView.setVisibility(8);
  }

  @Override
  public void onStateChanged(boolean state, int code) {
    this.listener.activity.tvErrorCode.setText(code + "");
    Toast.makeText(this.listener.activity.context, this.listener.activity.context.getString(R.string.msg_network_not_available), 0).show();
  }

  @Override
  public void onPageSelected(boolean show, int count) {
    if(show) {
      if(this.listener.activity.loadMoreView != null) {
        this.listener.activity.loadMoreView.setVisibility(0);
      }
    } else if(this.listener.activity.loadMoreView != null) {
      this.listener.activity.loadMoreView.setVisibility(8);
    }

  }
}
