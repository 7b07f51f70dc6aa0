package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailSecondClickListener extends DebouncingOnClickListener {
  final GoodsDetailActivity$$ViewBinder binder;
  final GoodsDetailActivity activity;

  GoodsDetailSecondClickListener(GoodsDetailActivity$$ViewBinder paramGoodsDetailActivity$$ViewBinder, GoodsDetailActivity paramGoodsDetailActivity)
  {
    this.binder = paramGoodsDetailActivity$$ViewBinder;
    this.activity = paramGoodsDetailActivity;
  }

  @Override
  public void doClick(View paramView)
  {
    this.activity.onMainClick(paramView);
  }
}
