/*
 * Connects CartGoodsAdapter$ViewHolder to a cart row through ButterKnife's ViewBinder interface.
 * bind looks up each of the nine views by resource id in the source, with findRequiredView failing
 * if one is absent. castView then converts each view to the type of the holder field it is stored
 * in, and the quoted names only label those fields in any error. unbind sets the same nine fields
 * back to null.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CartGoodsAdapter$ViewHolder$$ViewBinder implements ViewBinder<CartGoodsAdapter$ViewHolder> {
  @Override public void bind(final Finder finder, final CartGoodsAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427551, "field 'ckbRadius'");
    target.ckbRadius = finder.castView(view, 2131427551, "field 'ckbRadius'");
    view = finder.findRequiredView(source, 2131427552, "field 'ivGoodsIcon'");
    target.ivGoodsIcon = finder.castView(view, 2131427552, "field 'ivGoodsIcon'");
    view = finder.findRequiredView(source, 2131427452, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, 2131427452, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, 2131427553, "field 'tvGoodsNumDesc'");
    target.tvGoodsNumDesc = finder.castView(view, 2131427553, "field 'tvGoodsNumDesc'");
    view = finder.findRequiredView(source, 2131427900, "field 'ivMinus'");
    target.ivMinus = finder.castView(view, 2131427900, "field 'ivMinus'");
    view = finder.findRequiredView(source, 2131427903, "field 'etNum'");
    target.etNum = finder.castView(view, 2131427903, "field 'etNum'");
    view = finder.findRequiredView(source, 2131427902, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, 2131427902, "field 'ivAdd'");
    view = finder.findRequiredView(source, 2131427554, "field 'btnINeedAll'");
    target.btnINeedAll = finder.castView(view, 2131427554, "field 'btnINeedAll'");
    view = finder.findRequiredView(source, 2131427555, "field 'ivTenLabel'");
    target.ivTenLabel = finder.castView(view, 2131427555, "field 'ivTenLabel'");
  }

  /**
   * Mirrors bind field for field, so adding a view to one method needs the same change in the
   * other.
   */
  @Override public void unbind(CartGoodsAdapter$ViewHolder target) {
    target.ckbRadius = null;
    target.ivGoodsIcon = null;
    target.tvGoodsName = null;
    target.tvGoodsNumDesc = null;
    target.ivMinus = null;
    target.etNum = null;
    target.ivAdd = null;
    target.btnINeedAll = null;
    target.ivTenLabel = null;
  }
}
