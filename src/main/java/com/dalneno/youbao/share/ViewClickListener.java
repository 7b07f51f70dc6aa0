/*
 * Forwards cancel-button clicks to SharePopupView.onClick; the debouncing base class filters out
 * rapid repeat clicks before doClick runs.
 */
package com.dalneno.youbao.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    private final SharePopupView$$ViewBinder binder;
    private final SharePopupView view;

    ViewClickListener(SharePopupView$$ViewBinder binder, SharePopupView view) {
      this.binder = binder;
      this.view = view;
    }

    @Override public void doClick(View v) {
      view.onClick(v);
    }
  }
