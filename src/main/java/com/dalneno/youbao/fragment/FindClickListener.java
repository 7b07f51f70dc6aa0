/*
 * Debounced click handler that calls FindFragment.rlOnClick without the clicked view, so that
 * method cannot tell which view was tapped.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindClickListener extends DebouncingOnClickListener {
  final FindFragment$$ViewBinder binder;
  final FindFragment fragment;

  FindClickListener(FindFragment$$ViewBinder binder, FindFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.rlOnClick();
  }
}
