/*
 * Connects RedPacketFragment to its layout. bind finds each required view by resource id, casts it
 * to the field's type and stores it, nine fields in all. It also attaches three click listeners
 * built with the binder and the target, two of them on views that have no field. unbind nulls the
 * same nine fields and leaves the listeners on the views.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RedPacketFragment$$ViewBinder<T extends RedPacketFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with its description if the view is missing, so the layout must contain
    // every id listed here.
    view = finder.findRequiredView(source, 2131427918, "field 'viewLoading'");
    target.viewLoading = finder.castView(view, 2131427918, "field 'viewLoading'");
    view = finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'");
    target.tvErrorCode = finder.castView(view, 2131427928, "field 'tvErrorCode'");
    view = finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'");
    target.viewNeterrorSetting = finder.castView(view, 2131427927, "field 'viewNeterrorSetting'");
    view = finder.findRequiredView(source, 2131427911, "field 'ivPost'");
    target.ivPost = finder.castView(view, 2131427911, "field 'ivPost'");
    view = finder.findRequiredView(source, 2131427477, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, 2131427477, "field 'tvDesc'");
    view = finder.findRequiredView(source, 2131427910, "field 'layoutNothing'");
    target.layoutNothing = finder.castView(view, 2131427910, "field 'layoutNothing'");
    view = finder.findRequiredView(source, 2131427861, "field 'ptrRedpackets'");
    target.ptrRedpackets = finder.castView(view, 2131427861, "field 'ptrRedpackets'");
    view = finder.findRequiredView(source, 2131427862, "field 'layoutRedpacketsBottom'");
    target.layoutRedpacketsBottom = finder.castView(view, 2131427862, "field 'layoutRedpacketsBottom'");
    // btnGo is the only view that is both stored in a field and given a listener.
    view = finder.findRequiredView(source, 2131427912, "field 'btnGo' and method 'onClick'");
    target.btnGo = finder.castView(view, 2131427912, "field 'btnGo'");
    view.setOnClickListener(
      new RedPacketFragmentViewClick(this, target));
    // This view and the one below exist only for their click listeners; no field keeps them, so
    // unbind does not touch them.
    view = finder.findRequiredView(source, 2131427929, "method 'onClick'");
    view.setOnClickListener(
      new RedPacketFragmentSecondClick(this, target));
    view = finder.findRequiredView(source, 2131427863, "method 'onClick'");
    view.setOnClickListener(
      new RedPacketFragmentThirdClick(this, target));
  }

  @Override public void unbind(T target) {
    target.viewLoading = null;
    target.tvErrorCode = null;
    target.viewNeterrorSetting = null;
    target.ivPost = null;
    target.tvDesc = null;
    target.layoutNothing = null;
    target.ptrRedpackets = null;
    target.layoutRedpacketsBottom = null;
    target.btnGo = null;
  }
}
