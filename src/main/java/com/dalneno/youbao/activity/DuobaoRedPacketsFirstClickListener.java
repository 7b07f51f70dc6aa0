/*
 * Debounced click listener that forwards each accepted click on the red-packets screen to the
 * activity's onClick with the clicked view.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuobaoRedPacketsFirstClickListener extends DebouncingOnClickListener {
  final DuobaoRedPacketsActivity$$ViewBinder binder;
  final DuobaoRedPacketsActivity activity;

  DuobaoRedPacketsFirstClickListener(DuobaoRedPacketsActivity$$ViewBinder binder, DuobaoRedPacketsActivity activity)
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
