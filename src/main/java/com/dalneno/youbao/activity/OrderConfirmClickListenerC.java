/*
 * Debounced bridge for another view bound on the order confirm screen: each accepted click reaches
 * OrderConfimActivity.onClick together with that view.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderConfirmClickListenerC extends DebouncingOnClickListener {
  final OrderConfimActivity$$ViewBinder binder;
  final OrderConfimActivity activity;

  OrderConfirmClickListenerC(OrderConfimActivity$$ViewBinder binder, OrderConfimActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
