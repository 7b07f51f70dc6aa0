/*
 * Debounced click listener for the prized-record screen that hands each accepted click, with its
 * view, straight to the activity's onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoPrizedRecordSecondClickListener extends DebouncingOnClickListener {
  final DuoBaoPrizedRecordActivity$$ViewBinder binder;
  final DuoBaoPrizedRecordActivity activity;

  DuoBaoPrizedRecordSecondClickListener(DuoBaoPrizedRecordActivity$$ViewBinder binder, DuoBaoPrizedRecordActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.activity.onClick(view);
  }
}
