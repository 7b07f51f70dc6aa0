/*
 * Binds NewestFragment's title-bar, grid and status views from the given source, and attaches the
 * reload button's click handler. Each required view is looked up by id and cast to its field's
 * type. ivBack is a plain View, so it is assigned without a cast. The reload button gets a
 * NewestClickListener built from this binder and the target. unbind nulls the eight bound fields
 * but leaves that listener on the button.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NewestFragment$$ViewBinder implements ViewBinder<NewestFragment> {
  @Override public void bind(final Finder finder, final NewestFragment target, Object source) {
    target.ivBack = (View) finder.findRequiredView(source, 2131427906, "field 'ivBack'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, 2131427523, "field 'tvTitle'"), 2131427523, "field 'tvTitle'");
    target.ivMenu = finder.castView((View) finder.findRequiredView(source, 2131427599, "field 'ivMenu'"), 2131427599, "field 'ivMenu'");
    target.tvMenu = finder.castView((View) finder.findRequiredView(source, 2131427600, "field 'tvMenu'"), 2131427600, "field 'tvMenu'");
    target.mPullRefreshGridView = finder.castView((View) finder.findRequiredView(source, 2131427823, "field 'mPullRefreshGridView'"), 2131427823, "field 'mPullRefreshGridView'");
    target.viewLoading = finder.castView((View) finder.findRequiredView(source, 2131427918, "field 'viewLoading'"), 2131427918, "field 'viewLoading'");
    target.viewNeterrorSetting = finder.castView((View) finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'"), 2131427927, "field 'viewNeterrorSetting'");
    target.tvErrorCode = finder.castView((View) finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'"), 2131427928, "field 'tvErrorCode'");
    View view;
    // The reload button is looked up only to attach a listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131427929, "method 'onClick'");
    ((View) view).setOnClickListener(new NewestClickListener(this, target));
  }

  /**
   * Must null exactly the fields assigned in bind.
   */
  @Override public void unbind(NewestFragment target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.mPullRefreshGridView = null;
    target.viewLoading = null;
    target.viewNeterrorSetting = null;
    target.tvErrorCode = null;
  }
}
