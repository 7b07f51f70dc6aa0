/*
 * Binds the popup's grid and cancel button from a given view tree by resource id. Cancel-button
 * clicks are routed through ViewClickListener into SharePopupView.onClick, and unbind sets both
 * fields back to null.
 */
package com.dalneno.youbao.share;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class SharePopupView$$ViewBinder implements ViewBinder<SharePopupView> {
  @Override public void bind(final Finder finder, final SharePopupView target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so the inflated layout must contain
    // both views.
    view = finder.findRequiredView(source, 2131427943, "field 'gridShared'");
    target.gridShared = finder.castView(view, 2131427943, "field 'gridShared'");
    view = finder.findRequiredView(source, 2131427944, "field 'btnSharedCancel' and method 'onClick'");
    target.btnSharedCancel = finder.castView(view, 2131427944, "field 'btnSharedCancel'");
    view.setOnClickListener(
      new ViewClickListener(this, target)
    );
  }

  @Override public void unbind(SharePopupView target) {
    target.gridShared = null;
    target.btnSharedCancel = null;
  }
}
