/*
 * Binds the view fields of DuobaoCateActivity from the given source and sends clicks on ivBack,
 * ivMenu, btnReload and btnAddAll to the activity's onClick. bind finds each view with
 * findRequiredView, casts it into the matching field, and attaches a DebouncingOnClickListener to
 * the four clickable ones. unbind nulls the same thirteen fields so the activity stops holding
 * references to its views. The activity reads none of these fields until ButterKnife.bind has run
 * in onCreate.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DuobaoCateActivity$$ViewBinder implements ButterKnife.ViewBinder<DuobaoCateActivity> {
  /**
   * findRequiredView throws instead of returning null when a view is missing, so a layout without
   * one of these ids stops binding at that view; the quoted description names the field and method
   * in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final DuobaoCateActivity target, Object source) {
    View view;
    // One lookup serves both the field and the click binding, so the listener goes on the same
    // instance that is stored in ivBack.
    view = finder.findRequiredView(source, 2131427906, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131427906, "field 'ivBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields with no click method are only looked up and cast; nothing is attached to them.
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131427599, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = finder.castView(view, 2131427599, "field 'ivMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131427600, "field 'tvMenu'");
    target.tvMenu = finder.castView(view, 2131427600, "field 'tvMenu'");
    view = finder.findRequiredView(source, 2131427919, "field 'progressSmallTitle'");
    target.progressSmallTitle = finder.castView(view, 2131427919, "field 'progressSmallTitle'");
    view = finder.findRequiredView(source, 2131427918, "field 'viewLoading'");
    target.viewLoading = finder.castView(view, 2131427918, "field 'viewLoading'");
    view = finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'");
    target.tvErrorCode = finder.castView(view, 2131427928, "field 'tvErrorCode'");
    view = finder.findRequiredView(source, 2131427929, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, 2131427929, "field 'btnReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'");
    target.viewNeterrorSetting = finder.castView(view, 2131427927, "field 'viewNeterrorSetting'");
    // btnAddAll is declared as a TextView in the activity, and castView casts to that declared
    // type rather than to Button.
    view = finder.findRequiredView(source, 2131427742, "field 'btnAddAll' and method 'onClick'");
    target.btnAddAll = finder.castView(view, 2131427742, "field 'btnAddAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131427744, "field 'listDuobaoCate'");
    target.listDuobaoCate = finder.castView(view, 2131427744, "field 'listDuobaoCate'");
    view = finder.findRequiredView(source, 2131427907, "field 'tvPop'");
    target.tvPop = finder.castView(view, 2131427907, "field 'tvPop'");
    view = finder.findRequiredView(source, 2131427743, "field 'tvTotalGoods'");
    target.tvTotalGoods = finder.castView(view, 2131427743, "field 'tvTotalGoods'");
  }

  /**
   * unbind clears every field that bind set. The listeners stay on the views, but the activity no
   * longer reaches those views through its fields.
   */
  @Override public void unbind(DuobaoCateActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.progressSmallTitle = null;
    target.viewLoading = null;
    target.tvErrorCode = null;
    target.btnReload = null;
    target.viewNeterrorSetting = null;
    target.btnAddAll = null;
    target.listDuobaoCate = null;
    target.tvPop = null;
    target.tvTotalGoods = null;
  }
}
