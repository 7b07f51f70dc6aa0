/*
 * Debounced click handler that forwards the tapped view to UserinfoFragment.onClick(View). Rapid
 * repeat taps are dropped before doClick is reached.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserinfoClickListener11 extends DebouncingOnClickListener {
  final UserinfoFragment$$ViewBinder binder;
  final UserinfoFragment fragment;

  UserinfoClickListener11(UserinfoFragment$$ViewBinder binder, UserinfoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
