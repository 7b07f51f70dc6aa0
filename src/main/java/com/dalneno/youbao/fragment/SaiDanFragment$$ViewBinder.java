/*
 * Connects SaiDanFragment to its layout. bind finds eight required views by resource id, casts
 * each to its field's type and stores it, then attaches one click listener to a further view.
 * unbind nulls those eight fields.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SaiDanFragment$$ViewBinder<T extends SaiDanFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427918, "field 'viewLoading'");
    target.viewLoading = finder.castView(view, 2131427918, "field 'viewLoading'");
    view = finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'");
    target.viewNeterrorSetting = finder.castView(view, 2131427927, "field 'viewNeterrorSetting'");
    // castView casts to the field's declared type, a plain ListView in SaiDanFragment, so the view
    // at this id must be a ListView.
    view = finder.findRequiredView(source, 2131427525, "field 'ptrPrize'");
    target.ptrPrize = finder.castView(view, 2131427525, "field 'ptrPrize'");
    view = finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'");
    target.tvErrorCode = finder.castView(view, 2131427928, "field 'tvErrorCode'");
    view = finder.findRequiredView(source, 2131427524, "field 'tvSaidanTip'");
    target.tvSaidanTip = finder.castView(view, 2131427524, "field 'tvSaidanTip'");
    view = finder.findRequiredView(source, 2131427477, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, 2131427477, "field 'tvDesc'");
    view = finder.findRequiredView(source, 2131427910, "field 'layoutNothing'");
    target.layoutNothing = finder.castView(view, 2131427910, "field 'layoutNothing'");
    view = finder.findRequiredView(source, 2131427911, "field 'ivPost'");
    target.ivPost = finder.castView(view, 2131427911, "field 'ivPost'");
    // This view has no field and only carries the listener, so unbind leaves it alone.
    view = finder.findRequiredView(source, 2131427912, "method 'onClick'");
    view.setOnClickListener(
      new SaiDanFragmentClick(this, target));
  }

  @Override public void unbind(T target) {
    target.viewLoading = null;
    target.viewNeterrorSetting = null;
    target.ptrPrize = null;
    target.tvErrorCode = null;
    target.tvSaidanTip = null;
    target.tvDesc = null;
    target.layoutNothing = null;
    target.ivPost = null;
  }
}
