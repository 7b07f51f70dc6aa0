/*
 * Forwards each click that the debouncing base class lets through to the About Us activity's
 * onClick, passing the clicked view unchanged.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener2 extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;
  final AboutUsActivity activity;

  AboutUsClickListener2(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity)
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
