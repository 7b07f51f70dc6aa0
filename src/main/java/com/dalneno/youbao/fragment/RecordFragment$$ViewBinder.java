/*
 * Connects RecordFragment to its layout. bind looks up each required view by resource id, casts it
 * to the field's type and stores it on the target. It also attaches click listeners to the go
 * button and to one view that has no field. unbind clears the same eight fields so the fragment
 * stops holding those views.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent from the source, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, 2131427918, "field 'viewLoading'");
    target.viewLoading = finder.castView(view, 2131427918, "field 'viewLoading'");
    view = finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'");
    target.viewNeterrorSetting = finder.castView(view, 2131427927, "field 'viewNeterrorSetting'");
    view = finder.findRequiredView(source, 2131427758, "field 'ptrRecord'");
    target.ptrRecord = finder.castView(view, 2131427758, "field 'ptrRecord'");
    view = finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'");
    target.tvErrorCode = finder.castView(view, 2131427928, "field 'tvErrorCode'");
    view = finder.findRequiredView(source, 2131427911, "field 'ivPost'");
    target.ivPost = finder.castView(view, 2131427911, "field 'ivPost'");
    view = finder.findRequiredView(source, 2131427477, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, 2131427477, "field 'tvDesc'");
    // This view both fills btnGo and receives a listener, so its description names the field and
    // the onClick method.
    view = finder.findRequiredView(source, 2131427912, "field 'btnGo' and method 'onClick'");
    target.btnGo = finder.castView(view, 2131427912, "field 'btnGo'");
    view.setOnClickListener(
      new RecordFragmentViewClick(this, target));
    view = finder.findRequiredView(source, 2131427910, "field 'layoutNothing'");
    target.layoutNothing = finder.castView(view, 2131427910, "field 'layoutNothing'");
    // No field holds this view and only the listener is attached, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, 2131427929, "method 'onClick'");
    view.setOnClickListener(
      new RecordFragmentSecondClick(this, target));
  }

  @Override public void unbind(T target) {
    target.viewLoading = null;
    target.viewNeterrorSetting = null;
    target.ptrRecord = null;
    target.tvErrorCode = null;
    target.ivPost = null;
    target.tvDesc = null;
    target.btnGo = null;
    target.layoutNothing = null;
  }
}
