/*
 * Binds OrderConfirmAdapter$ViewHolder's two text fields to views under a source through
 * ButterKnife's ViewBinder, and nulls them again in unbind. findRequiredView fails with an error
 * naming the field when a view is missing.
 */
package com.dalneno.youbao.adapter;

import butterknife.ButterKnife;

public class OrderConfirmAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<OrderConfirmAdapter$ViewHolder> {
  @Override public void bind(ButterKnife.Finder finder, OrderConfirmAdapter$ViewHolder target, Object source) {
    target.mTvDesc = finder.castView(finder.findRequiredView(source, 2131427477, "field 'mTvDesc'"), 2131427477, "field 'mTvDesc'");
    target.mTvBidNum = finder.castView(finder.findRequiredView(source, 2131427607, "field 'mTvBidNum'"), 2131427607, "field 'mTvBidNum'");
  }

  @Override public void unbind(OrderConfirmAdapter$ViewHolder target) {
    target.mTvDesc = null;
    target.mTvBidNum = null;
  }
}
