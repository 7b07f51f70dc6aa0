/*
 * Binds the cart fragment's views and click handlers from a root view, and clears those references
 * again. bind looks up each view by integer id with findRequiredView and casts it into the
 * matching field of the target. Four of the clickable views forward clicks to the target's
 * onClick(View), while the reload button calls the no-argument onClick(). unbind is meant to
 * follow bind and nulls every field that bind assigned, so the fragment keeps no view references
 * once its layout is gone. Each id appears in both the lookup and the cast for a view, and the two
 * must agree.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

public class CartFragment$$ViewBinder implements butterknife.ButterKnife.ViewBinder<com.dalneno.youbao.fragment.CartFragment> {
  /**
   * Runs once per inflated layout, with source as the root view passed to ButterKnife.bind.
   * findRequiredView throws an exception that names the description string if an id is absent, so
   * a layout missing any of these views cannot be bound. castView fails if the found view is not
   * the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final com.dalneno.youbao.fragment.CartFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427906, "field 'ivBack'");
    target.ivBack = finder.castView(view, 2131427906, "field 'ivBack'");
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131427599, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, 2131427599, "field 'ivMenu'");
    view = finder.findRequiredView(source, 2131427600, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = finder.castView(view, 2131427600, "field 'tvMenu'");
    // ButterKnife's debouncing listener drops rapid repeat clicks. The clicked view itself is
    // passed on, so onClick can switch on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427919, "field 'progressSmallTitle'");
    target.progressSmallTitle = finder.castView(view, 2131427919, "field 'progressSmallTitle'");
    view = finder.findRequiredView(source, 2131427918, "field 'viewLoading'");
    target.viewLoading = finder.castView(view, 2131427918, "field 'viewLoading'");
    view = finder.findRequiredView(source, 2131427929, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, 2131427929, "field 'btnReload'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // Unlike the other buttons, reload calls the no-argument onClick overload, so its click
          // never goes through the id switch.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'");
    target.viewNeterrorSetting = finder.castView(view, 2131427927, "field 'viewNeterrorSetting'");
    view = finder.findRequiredView(source, 2131427754, "field 'recyclerGuessYouLike'");
    target.recyclerGuessYouLike = finder.castView(view, 2131427754, "field 'recyclerGuessYouLike'");
    view = finder.findRequiredView(source, 2131427825, "field 'layoutNogoodsGuessyoulike'");
    target.layoutNogoodsGuessyoulike = finder.castView(view, 2131427825, "field 'layoutNogoodsGuessyoulike'");
    view = finder.findRequiredView(source, 2131427826, "field 'btnDuobao' and method 'onClick'");
    target.btnDuobao = finder.castView(view, 2131427826, "");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427824, "field 'viewNoGoods'");
    target.viewNoGoods = finder.castView(view, 2131427824, "field 'viewNoGoods'");
    view = finder.findRequiredView(source, 2131427466, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, 2131427466, "field 'lvGoods'");
    view = finder.findRequiredView(source, 2131427790, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, 2131427790, "field 'tvDescription'");
    view = finder.findRequiredView(source, 2131427476, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, 2131427476, "field 'btnPay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427475, "field 'viewPayment'");
    target.viewPayment = finder.castView(view, 2131427475, "field 'viewPayment'");
    view = finder.findRequiredView(source, 2131427792, "field 'ckbSelectAll'");
    target.ckbSelectAll = finder.castView(view, 2131427792, "field 'ckbSelectAll'");
    view = finder.findRequiredView(source, 2131427793, "field 'tvSelectDesc'");
    target.tvSelectDesc = finder.castView(view, 2131427793, "field 'tvSelectDesc'");
    view = finder.findRequiredView(source, 2131427794, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, 2131427794, "field 'btnDelete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427791, "field 'viewDeleteGoods'");
    target.viewDeleteGoods = finder.castView(view, 2131427791, "field 'viewDeleteGoods'");
    view = finder.findRequiredView(source, 2131427464, "field 'viewGoods'");
    target.viewGoods = finder.castView(view, 2131427464, "field 'viewGoods'");
  }

  /**
   * Nulls, one for one, every field that bind set, so a field added to bind must also be cleared
   * here. Click listeners stay attached to the views themselves.
   */
  @Override public void unbind(com.dalneno.youbao.fragment.CartFragment target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.progressSmallTitle = null;
    target.viewLoading = null;
    target.btnReload = null;
    target.viewNeterrorSetting = null;
    target.recyclerGuessYouLike = null;
    target.layoutNogoodsGuessyoulike = null;
    target.btnDuobao = null;
    target.viewNoGoods = null;
    target.lvGoods = null;
    target.tvDescription = null;
    target.btnPay = null;
    target.viewPayment = null;
    target.ckbSelectAll = null;
    target.tvSelectDesc = null;
    target.btnDelete = null;
    target.viewDeleteGoods = null;
    target.viewGoods = null;
  }
}
