/*
 * Hands a debounced click from a view bound by SaiDanFragment$$ViewBinder to
 * SaiDanFragment.onClick, which takes no arguments, so the clicked view is not passed on.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaiDanFragmentClick extends DebouncingOnClickListener
{
  final SaiDanFragment fragment;
  final SaiDanFragment$$ViewBinder binder;

  SaiDanFragmentClick(SaiDanFragment$$ViewBinder binder, SaiDanFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view)
  {
    this.fragment.onClick();
  }
}
