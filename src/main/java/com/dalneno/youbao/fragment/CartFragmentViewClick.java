/*
 * Passes each click that ButterKnife's debouncing base lets through, from a view bound by
 * CartFragment$$ViewBinder, to CartFragment.onClick with the clicked view.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartFragmentViewClick extends DebouncingOnClickListener
{
  final CartFragment fragment;
  final CartFragment$$ViewBinder binder;

  CartFragmentViewClick(CartFragment$$ViewBinder binder, CartFragment fragment)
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
