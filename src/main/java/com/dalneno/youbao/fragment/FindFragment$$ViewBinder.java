/*
 * Binds the find fragment's one clickable container from its root view and routes its debounced
 * clicks to rlOnClick; unbind clears that single field.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

public class FindFragment$$ViewBinder implements butterknife.ButterKnife.ViewBinder<com.dalneno.youbao.fragment.FindFragment> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final com.dalneno.youbao.fragment.FindFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427521, "field 'rlFeed' and method 'rlOnClick'");
    target.rlFeed = finder.castView(view, 2131427521, "field 'rlFeed'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.rlOnClick();
        }
      });
  }

  @Override public void unbind(com.dalneno.youbao.fragment.FindFragment target) {
    // Only the field is cleared; the click listener stays attached to the view.
    target.rlFeed = null;
  }
}
