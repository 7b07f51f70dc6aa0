/*
 * Same forwarding as the other click listener: ButterKnife's debouncing base calls doClick, which
 * passes the view to the fragment's onClick. The binder field is only kept.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrizedRecordDebounceClickListener extends DebouncingOnClickListener {
  final PrizedRecordFragment$$ViewBinder binder;
  final PrizedRecordFragment target;

  PrizedRecordDebounceClickListener(PrizedRecordFragment$$ViewBinder binder,
      PrizedRecordFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
