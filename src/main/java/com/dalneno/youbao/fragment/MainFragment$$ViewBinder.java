/*
 * Binds MainFragment's view fields to the views found in the given source, and clears them again.
 * bind looks up each id with findRequiredView, which names the field in its error if the view is
 * missing. It then casts the view to the field's type. unbind nulls the same six fields, so the
 * fragment holds no views once its view is gone.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainFragment$$ViewBinder implements ViewBinder<MainFragment> {
  @Override public void bind(final Finder finder, final MainFragment target, Object source) {
    target.mPullRefreshGridView = finder.castView((View) finder.findRequiredView(source, 2131427803, "field 'mPullRefreshGridView'"), 2131427803, "field 'mPullRefreshGridView'");
    target.viewLoading = finder.castView((View) finder.findRequiredView(source, 2131427918, "field 'viewLoading'"), 2131427918, "field 'viewLoading'");
    target.viewNeterrorSetting = finder.castView((View) finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'"), 2131427927, "field 'viewNeterrorSetting'");
    target.btnReload = finder.castView((View) finder.findRequiredView(source, 2131427929, "field 'btnReload'"), 2131427929, "field 'btnReload'");
    target.tvErrorCode = finder.castView((View) finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'"), 2131427928, "field 'tvErrorCode'");
    target.viewToastLoading = finder.castView((View) finder.findRequiredView(source, 2131427945, "field 'viewToastLoading'"), 2131427945, "field 'viewToastLoading'");
  }

  /**
   * Must clear every field that bind sets. A field set in bind but left out here stays referenced
   * after unbind.
   */
  @Override public void unbind(MainFragment target) {
    target.mPullRefreshGridView = null;
    target.viewLoading = null;
    target.viewNeterrorSetting = null;
    target.btnReload = null;
    target.tvErrorCode = null;
    target.viewToastLoading = null;
  }
}
