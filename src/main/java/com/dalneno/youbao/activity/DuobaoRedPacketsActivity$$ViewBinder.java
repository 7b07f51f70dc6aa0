/*
 * Binds the six view fields of DuobaoRedPacketsActivity from the given source and sends clicks on
 * ivBack and tvMenu to the activity's onClick through debouncing listeners. unbind nulls all six
 * fields again.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DuobaoRedPacketsActivity$$ViewBinder implements ButterKnife.ViewBinder<DuobaoRedPacketsActivity> {
  @Override public void bind(ButterKnife.Finder finder, final DuobaoRedPacketsActivity target, Object source) {
    View view;
    // findRequiredView throws when a view is missing, so binding stops at the first absent one.
    view = finder.findRequiredView(source, 2131427906, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131427906, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    // ivMenu is only stored and gets no listener; in this activity the text menu tvMenu takes the
    // click instead.
    view = finder.findRequiredView(source, 2131427599, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, 2131427599, "field 'ivMenu'");
    view = finder.findRequiredView(source, 2131427600, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = finder.castView(view, 2131427600, "field 'tvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tlHeader and vpContent are bound so that setupViews can connect the tab strip to the pager.
    view = finder.findRequiredView(source, 2131427447, "field 'tlHeader'");
    target.tlHeader = finder.castView(view, 2131427447, "field 'tlHeader'");
    view = finder.findRequiredView(source, 2131427448, "field 'vpContent'");
    target.vpContent = finder.castView(view, 2131427448, "field 'vpContent'");
  }

  @Override public void unbind(DuobaoRedPacketsActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.tlHeader = null;
    target.vpContent = null;
  }
}
