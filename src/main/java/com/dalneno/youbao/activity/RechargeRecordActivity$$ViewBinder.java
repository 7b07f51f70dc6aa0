/*
 * Connects a RechargeRecordActivity to its views. bind looks up each view by its numeric id in the
 * source, casts it into the matching activity field and attaches click listeners. unbind clears
 * those same fields. Each lookup carries a description naming the field or method it serves, and a
 * missing view makes the lookup fail rather than leave a field null. bind must run before the
 * activity reads any field, and unbind after its last use.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RechargeRecordActivity$$ViewBinder implements ViewBinder<RechargeRecordActivity> {
  /**
   * The single view local is reused for every lookup, so each setOnClickListener call applies to
   * the view from the lookup just before it.
   */
  @Override public void bind(final Finder finder, final RechargeRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    // tvMenu is both a field and a click target, so one lookup is cast into the field and then
    // given the listener.
    view = finder.findRequiredView(source, 2131427600, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = finder.castView(view, 2131427600, "field 'tvMenu'");
    view.setOnClickListener(
      new RechargeRecordClickListener1(this,target)
    );
    view = finder.findRequiredView(source, 2131427918, "field 'viewLoading'");
    target.viewLoading = finder.castView(view, 2131427918, "field 'viewLoading'");
    view = finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'");
    target.viewNeterrorSetting = finder.castView(view, 2131427927, "field 'viewNeterrorSetting'");
    view = finder.findRequiredView(source, 2131427860, "field 'listRechargeRecord'");
    target.listRechargeRecord = finder.castView(view, 2131427860, "field 'listRechargeRecord'");
    view = finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'");
    target.tvErrorCode = finder.castView(view, 2131427928, "field 'tvErrorCode'");
    view = finder.findRequiredView(source, 2131427911, "field 'ivPost'");
    target.ivPost = finder.castView(view, 2131427911, "field 'ivPost'");
    view = finder.findRequiredView(source, 2131427477, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, 2131427477, "field 'tvDesc'");
    view = finder.findRequiredView(source, 2131427912, "field 'btnGo'");
    target.btnGo = finder.castView(view, 2131427912, "field 'btnGo'");
    view = finder.findRequiredView(source, 2131427910, "field 'layoutNothing'");
    target.layoutNothing = finder.castView(view, 2131427910, "field 'layoutNothing'");
    // This id and the next one are looked up only to attach listeners. No field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, 2131427906, "method 'onClick'");
    view.setOnClickListener(
      new RechargeRecordClickListener2(this,target)
    );
    view = finder.findRequiredView(source, 2131427929, "method 'onClick'");
    view.setOnClickListener(
      new RechargeRecordClickListener3(this,target)
    );
  }

  /**
   * Nulls the ten fields that bind assigned. Listeners already set on the views are not touched
   * here.
   */
  @Override public void unbind(RechargeRecordActivity target) {
    target.tvTitle = null;
    target.tvMenu = null;
    target.viewLoading = null;
    target.viewNeterrorSetting = null;
    target.listRechargeRecord = null;
    target.tvErrorCode = null;
    target.ivPost = null;
    target.tvDesc = null;
    target.btnGo = null;
    target.layoutNothing = null;
  }
}
