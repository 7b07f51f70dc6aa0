/*
 * Debounced click listener for the category screen; each click that passes the base class's
 * debounce goes to the activity's onClick unchanged.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuobaoCateThirdClickListener extends DebouncingOnClickListener {
  final DuobaoCateActivity$$ViewBinder binder;
  final DuobaoCateActivity activity;

  DuobaoCateThirdClickListener(DuobaoCateActivity$$ViewBinder binder, DuobaoCateActivity activity)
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
