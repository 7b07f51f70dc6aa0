package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailFirstClickListener extends DebouncingOnClickListener {
  final GoodsDetailActivity$$ViewBinder binder;
  final GoodsDetailActivity activity;

  GoodsDetailFirstClickListener(GoodsDetailActivity$$ViewBinder paramGoodsDetailActivity$$ViewBinder, GoodsDetailActivity paramGoodsDetailActivity)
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
