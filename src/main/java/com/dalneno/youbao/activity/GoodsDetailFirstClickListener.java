/*
 * Debounced click listener that forwards each accepted click on the goods detail screen to the
 * activity's onMainClick with the clicked view.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailFirstClickListener extends DebouncingOnClickListener {
  final GoodsDetailActivity$$ViewBinder binder;
  final GoodsDetailActivity activity;

  GoodsDetailFirstClickListener(GoodsDetailActivity$$ViewBinder binder, GoodsDetailActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.activity.onMainClick(view);
  }
}
