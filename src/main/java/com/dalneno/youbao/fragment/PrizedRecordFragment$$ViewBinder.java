/*
 * Binds PrizedRecordFragment's status views, record list and empty-state views from the given
 * source, and attaches the click handlers for two buttons. Each required view is looked up by id
 * and cast to its field's type. The go button needs both a field and a listener, so one lookup
 * serves both. The reload button has only a listener, of a different listener class. unbind nulls
 * the eight bound fields and leaves both listeners in place.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PrizedRecordFragment$$ViewBinder implements ViewBinder<PrizedRecordFragment> {
  @Override public void bind(final Finder finder, final PrizedRecordFragment target, Object source) {
    target.viewLoading = finder.castView((View) finder.findRequiredView(source, 2131427918, "field 'viewLoading'"), 2131427918, "field 'viewLoading'");
    target.viewNeterrorSetting = finder.castView((View) finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'"), 2131427927, "field 'viewNeterrorSetting'");
    target.ptrDuobaoWinningRecord = finder.castView((View) finder.findRequiredView(source, 2131427831, "field 'ptrDuobaoWinningRecord'"), 2131427831, "field 'ptrDuobaoWinningRecord'");
    target.tvErrorCode = finder.castView((View) finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'"), 2131427928, "field 'tvErrorCode'");
    target.ivPost = finder.castView((View) finder.findRequiredView(source, 2131427911, "field 'ivPost'"), 2131427911, "field 'ivPost'");
    target.tvDesc = finder.castView((View) finder.findRequiredView(source, 2131427477, "field 'tvDesc'"), 2131427477, "field 'tvDesc'");
    View view;
    // A single lookup whose description names both the field and the method, so a missing view
    // reports both.
    view = finder.findRequiredView(source, 2131427912, "field 'btnGo' and method 'onClick'");
    target.btnGo = finder.castView(view, 2131427912, "field 'btnGo'");
    ((View) view).setOnClickListener(new PrizedRecordClickListener(this, target));
    target.layoutNothing = finder.castView((View) finder.findRequiredView(source, 2131427910, "field 'layoutNothing'"), 2131427910, "field 'layoutNothing'");
    // Reuses the local view variable. The reload button gets PrizedRecordDebounceClickListener,
    // which is a separate class from the one on btnGo.
    view = finder.findRequiredView(source, 2131427929, "method 'onClick'");
    ((View) view).setOnClickListener(new PrizedRecordDebounceClickListener(this, target));
  }

  /**
   * Clears the fields only. The two click listeners stay on their views.
   */
  @Override public void unbind(PrizedRecordFragment target) {
    target.viewLoading = null;
    target.viewNeterrorSetting = null;
    target.ptrDuobaoWinningRecord = null;
    target.tvErrorCode = null;
    target.ivPost = null;
    target.tvDesc = null;
    target.btnGo = null;
    target.layoutNothing = null;
  }
}
