/*
 * Butter Knife binding for the web page screen: bind looks up the header views, the web view and
 * its progress bar by resource id and stores them in CommonWebActivity, wiring back and menu to
 * one debounced onClick. unbind nulls those same fields.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class CommonWebActivity$$ViewBinder implements ViewBinder<com.dalneno.youbao.activity.CommonWebActivity> {
  /**
   * findRequiredView throws if any of these ids is missing from the inflated layout.
   */
  @Override public void bind(final Finder finder, final com.dalneno.youbao.activity.CommonWebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427906, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131427906, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131427599, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = finder.castView(view, 2131427599, "field 'ivMenu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427600, "field 'tvMenu'");
    target.tvMenu = finder.castView(view, 2131427600, "field 'tvMenu'");
    // Both the web view and the progress bar have to be bound before the activity's initViews
    // links them to each other.
    view = finder.findRequiredView(source, 2131427441, "field 'webviewCommon'");
    target.webviewCommon = finder.castView(view, 2131427441, "field 'webviewCommon'");
    view = finder.findRequiredView(source, 2131427440, "field 'progressCommonWeb'");
    target.progressCommonWeb = finder.castView(view, 2131427440, "field 'progressCommonWeb'");
  }

  /**
   * Nulls each field set in bind; the click listeners stay on their views.
   */
  @Override public void unbind(com.dalneno.youbao.activity.CommonWebActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.webviewCommon = null;
    target.progressCommonWeb = null;
  }
}
