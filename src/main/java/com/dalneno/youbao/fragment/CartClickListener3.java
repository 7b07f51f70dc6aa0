/*
 * Debounced click handler that hands the clicked view to CartFragment.onClick(View), the same
 * method used by CartClickListener2 and CartClickListener4.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartClickListener3 extends DebouncingOnClickListener {
  final CartFragment$$ViewBinder binder;
  final CartFragment fragment;

  CartClickListener3(CartFragment$$ViewBinder binder, CartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
