/*
 * Forwards each click that passes ButterKnife's debouncing, from a view bound by
 * UserinfoFragment$$ViewBinder, to UserinfoFragment.onClick with that view.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserinfoFragmentThirdClick extends DebouncingOnClickListener
{
  final UserinfoFragment fragment;
  final UserinfoFragment$$ViewBinder binder;

  UserinfoFragmentThirdClick(UserinfoFragment$$ViewBinder binder, UserinfoFragment fragment)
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
