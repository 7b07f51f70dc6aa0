/*
 * Forwards clicks on a view bound by OrderConfimActivity$$ViewBinder to
 * OrderConfimActivity.onClick, after the ButterKnife debouncing base class has dropped quick
 * repeats.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderConfirmClickListener extends DebouncingOnClickListener {
  final OrderConfimActivity$$ViewBinder binder;
  final OrderConfimActivity activity;

  OrderConfirmClickListener(OrderConfimActivity$$ViewBinder binder, OrderConfimActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
