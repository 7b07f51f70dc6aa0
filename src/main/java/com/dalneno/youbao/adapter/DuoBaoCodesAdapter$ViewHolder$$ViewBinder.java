/*
 * Connects DuoBaoCodesAdapter$ViewHolder to a code row through ButterKnife's ViewBinder interface:
 * bind finds the one required view by resource id and casts it into tvMyCode, and unbind sets that
 * field back to null.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DuoBaoCodesAdapter$ViewHolder$$ViewBinder implements ViewBinder<DuoBaoCodesAdapter$ViewHolder> {
  @Override public void bind(final Finder finder, final DuoBaoCodesAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427562, "field 'tvMyCode'");
    target.tvMyCode = finder.castView(view, 2131427562, "field 'tvMyCode'");
  }

  @Override public void unbind(DuoBaoCodesAdapter$ViewHolder target) {
    target.tvMyCode = null;
  }
}
