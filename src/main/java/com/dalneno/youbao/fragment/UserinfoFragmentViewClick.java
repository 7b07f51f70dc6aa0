/*
 * Hands a debounced click from a view bound by UserinfoFragment$$ViewBinder to
 * UserinfoFragment.onClick, so the fragment can act on the clicked view.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserinfoFragmentViewClick extends DebouncingOnClickListener
{
  final UserinfoFragment fragment;
  final UserinfoFragment$$ViewBinder binder;
  
  UserinfoFragmentViewClick(UserinfoFragment$$ViewBinder binder, UserinfoFragment fragment)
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
