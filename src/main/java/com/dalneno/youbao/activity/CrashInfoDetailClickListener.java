/*
 * Debounced click listener that calls CrashInfoDetailActivity.onClick() with no arguments; the
 * clicked view is dropped because the target method takes none.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CrashInfoDetailClickListener extends DebouncingOnClickListener {
  final CrashInfoDetailActivity$$ViewBinder binder;

  final CrashInfoDetailActivity activity;

  CrashInfoDetailClickListener(CrashInfoDetailActivity$$ViewBinder binder, CrashInfoDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
        activity.onClick();
        }
}
