/*
 * Forwards debounced clicks from one more bound GoodsDetailActivity view to onMainClick; only the
 * view passed in differs from the other main click listeners.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailMainClickListenerD extends DebouncingOnClickListener {
  final GoodsDetailActivity$$ViewBinder binder;
  final GoodsDetailActivity activity;

  GoodsDetailMainClickListenerD(GoodsDetailActivity$$ViewBinder binder, GoodsDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onMainClick(view);
  }
}
