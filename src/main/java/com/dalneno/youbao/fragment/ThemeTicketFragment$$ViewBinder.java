/*
 * Binds the fragment's view fields to views found under the given source by id and attaches click
 * listeners to btnReload and btnGo. unbind clears the same ten fields, so the fragment stops
 * holding views that have been torn down.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ThemeTicketFragment$$ViewBinder implements ViewBinder<ThemeTicketFragment> {
  @Override public void bind(final Finder finder, final ThemeTicketFragment target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when no view with that id exists,
    // so each of these views must be present in the layout. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, 2131427919, "field 'progressSmallTitle'");
    target.progressSmallTitle = finder.castView(view, 2131427919, "field 'progressSmallTitle'");
    view = finder.findRequiredView(source, 2131427918, "field 'viewLoading'");
    target.viewLoading = finder.castView(view, 2131427918, "field 'viewLoading'");
    view = finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'");
    target.tvErrorCode = finder.castView(view, 2131427928, "field 'tvErrorCode'");
    // The description names both the field and the onClick method because this view also gets a
    // click listener right after the cast, built from this binder and the target.
    view = finder.findRequiredView(source, 2131427929, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, 2131427929, "field 'btnReload'");
    ((View) view).setOnClickListener(new ThemeTicketFragmentViewClick(ThemeTicketFragment$$ViewBinder.this, target));
    view = finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'");
    target.viewNeterrorSetting = finder.castView(view, 2131427927, "field 'viewNeterrorSetting'");
    view = finder.findRequiredView(source, 2131427911, "field 'ivPost'");
    target.ivPost = finder.castView(view, 2131427911, "field 'ivPost'");
    view = finder.findRequiredView(source, 2131427477, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, 2131427477, "field 'tvDesc'");
    // This follows the same pattern as btnReload: the field is cast first, then the view gets its
    // own listener object holding the binder and the target.
    view = finder.findRequiredView(source, 2131427912, "field 'btnGo' and method 'onClick'");
    target.btnGo = finder.castView(view, 2131427912, "field 'btnGo'");
    ((View) view).setOnClickListener(new ThemeTicketFragmentSecondClick(ThemeTicketFragment$$ViewBinder.this, target));
    view = finder.findRequiredView(source, 2131427910, "field 'layoutNothing'");
    target.layoutNothing = finder.castView(view, 2131427910, "field 'layoutNothing'");
    view = finder.findRequiredView(source, 2131427864, "field 'ptrThemeTickets'");
    target.ptrThemeTickets = finder.castView(view, 2131427864, "field 'ptrThemeTickets'");
  }

  /**
   * Nulls each field that bind set, in the same order. The fragment reaches this through
   * ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(ThemeTicketFragment target) {
    target.progressSmallTitle = null;
    target.viewLoading = null;
    target.tvErrorCode = null;
    target.btnReload = null;
    target.viewNeterrorSetting = null;
    target.ivPost = null;
    target.tvDesc = null;
    target.btnGo = null;
    target.layoutNothing = null;
    target.ptrThemeTickets = null;
  }
}
