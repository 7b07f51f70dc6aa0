/*
 * Debounced click handler that hands the clicked view to UserinfoFragment.onClick(View). The
 * binder field is kept alongside the fragment it calls.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserinfoClickListener3 extends DebouncingOnClickListener {
  final UserinfoFragment$$ViewBinder binder;
  final UserinfoFragment fragment;

  UserinfoClickListener3(UserinfoFragment$$ViewBinder binder, UserinfoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
