/*
 * Debounced click listener that forwards each accepted click to the prized-record fragment's
 * onClick. The binder reference is stored but not read here.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrizedRecordClickListener extends DebouncingOnClickListener {
  final PrizedRecordFragment$$ViewBinder binder;
  final PrizedRecordFragment target;

  PrizedRecordClickListener(PrizedRecordFragment$$ViewBinder binder,
      PrizedRecordFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
