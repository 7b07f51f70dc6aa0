/*
 * Debounced click listener for the red-packets screen; each click that the base class lets through
 * is passed, with its view, to the activity's onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuobaoRedPacketsSecondClickListener extends DebouncingOnClickListener {
  final DuobaoRedPacketsActivity$$ViewBinder binder;
  final DuobaoRedPacketsActivity activity;

  DuobaoRedPacketsSecondClickListener(DuobaoRedPacketsActivity$$ViewBinder binder, DuobaoRedPacketsActivity activity)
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
