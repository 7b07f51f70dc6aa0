/*
 * Click listener that passes every debounced click to CommonWebActivity.onClick with the clicked
 * view, so one activity method can serve several bound views.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonWebClickListener extends DebouncingOnClickListener {
  final CommonWebActivity$$ViewBinder binder;

  final CommonWebActivity activity;

  CommonWebClickListener(CommonWebActivity$$ViewBinder binder, CommonWebActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
        activity.onClick(view);
        }
}
