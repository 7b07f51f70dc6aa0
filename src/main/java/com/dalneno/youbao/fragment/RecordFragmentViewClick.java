/*
 * Hands each click that passes ButterKnife's debouncing, from a view bound by
 * RecordFragment$$ViewBinder, to RecordFragment.onClick together with the clicked view.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordFragmentViewClick extends DebouncingOnClickListener
{
  final RecordFragment fragment;
  final RecordFragment$$ViewBinder binder;

  RecordFragmentViewClick(RecordFragment$$ViewBinder binder, RecordFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view)
  {
    this.fragment.onClick(view);
  }
}
