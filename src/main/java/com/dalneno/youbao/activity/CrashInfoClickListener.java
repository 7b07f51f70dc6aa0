/*
 * Debounced click listener that calls CrashInfoActivity.onClick() with no arguments, discarding
 * the clicked view, so the bound view needs only one action.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CrashInfoClickListener extends DebouncingOnClickListener {
  final CrashInfoActivity$$ViewBinder binder;

  final CrashInfoActivity activity;

  CrashInfoClickListener(CrashInfoActivity$$ViewBinder binder, CrashInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
        activity.onClick();
        }
}
