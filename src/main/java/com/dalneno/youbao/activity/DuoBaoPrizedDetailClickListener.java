/*
 * Debounced click listener for the prized-detail screen; each click that passes the base class's
 * debounce goes unchanged to the activity's onClick with the clicked view.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoPrizedDetailClickListener extends DebouncingOnClickListener {
  final DuoBaoPrizedDetailActivity$$ViewBinder binder;
  final DuoBaoPrizedDetailActivity activity;

  DuoBaoPrizedDetailClickListener(DuoBaoPrizedDetailActivity$$ViewBinder binder, DuoBaoPrizedDetailActivity activity)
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
