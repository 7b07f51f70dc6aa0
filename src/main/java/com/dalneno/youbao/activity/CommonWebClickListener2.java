/*
 * Second debounced click listener for CommonWebActivity; like the first one, it hands the clicked
 * view to onClick, which tells the two sources apart by view id.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonWebClickListener2 extends DebouncingOnClickListener {
  final CommonWebActivity$$ViewBinder binder;

  final CommonWebActivity activity;

  CommonWebClickListener2(CommonWebActivity$$ViewBinder binder, CommonWebActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
        activity.onClick(view);
        }
}
