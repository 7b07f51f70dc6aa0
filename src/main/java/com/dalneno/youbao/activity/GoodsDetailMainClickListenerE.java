/*
 * Relays a debounced click on its bound view to GoodsDetailActivity.onMainClick, handing over the
 * clicked view unchanged so one method serves every such view.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailMainClickListenerE extends DebouncingOnClickListener {
  final GoodsDetailActivity$$ViewBinder binder;
  final GoodsDetailActivity activity;

  GoodsDetailMainClickListenerE(GoodsDetailActivity$$ViewBinder binder, GoodsDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onMainClick(view);
  }
}
