/*
 * Debounced click listener: each click that passes the ButterKnife debounce is forwarded, with the
 * clicked view, to the picker popup view's onClick method.
 */
package com.dalneno.youbao.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BetNumPickerClickListener5 extends DebouncingOnClickListener {
  final BetNumPickerPopupView$$ViewBinder binder;
  final BetNumPickerPopupView view;

  BetNumPickerClickListener5(BetNumPickerPopupView$$ViewBinder binder, BetNumPickerPopupView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View clicked) {
    view.onClick(clicked);
  }
}
