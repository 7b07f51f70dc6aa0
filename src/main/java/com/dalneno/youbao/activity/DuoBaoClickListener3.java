/*
 * Debounced click listener forwarding the clicked view to DuoBaoActivity.onClick, so this view
 * shares that single dispatch method with the others.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoClickListener3 extends DebouncingOnClickListener {
  final DuoBaoActivity$$ViewBinder binder;

  final DuoBaoActivity activity;

  DuoBaoClickListener3(DuoBaoActivity$$ViewBinder binder, DuoBaoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
        activity.onClick(view);
        }
}
