/*
 * Debounced click listener that passes each click on the duobao-record screen that the base class
 * accepts to the activity's onClick.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoRecordSecondClickListener extends DebouncingOnClickListener {
  final DuoBaoRecordActivity$$ViewBinder binder;
  final DuoBaoRecordActivity activity;

  DuoBaoRecordSecondClickListener(DuoBaoRecordActivity$$ViewBinder binder, DuoBaoRecordActivity activity)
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
