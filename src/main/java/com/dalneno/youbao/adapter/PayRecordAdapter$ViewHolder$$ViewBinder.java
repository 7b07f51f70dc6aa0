/*
 * Binds PayRecordAdapter$ViewHolder's four text fields to views under a source through
 * ButterKnife's ViewBinder, and sets them back to null in unbind. findRequiredView fails with an
 * error naming the field if any view is absent.
 */
package com.dalneno.youbao.adapter;

import butterknife.ButterKnife;

public class PayRecordAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<PayRecordAdapter$ViewHolder> {
  @Override public void bind(ButterKnife.Finder finder, PayRecordAdapter$ViewHolder target, Object source) {
    target.mTvGoodsName = finder.castView(finder.findRequiredView(source, 2131427452, "field 'mTvGoodsName'"), 2131427452, "field 'mTvGoodsName'");
    target.mTvNumDesc = finder.castView(finder.findRequiredView(source, 2131427610, "field 'mTvNumDesc'"), 2131427610, "field 'mTvNumDesc'");
    target.mTvPeriod = finder.castView(finder.findRequiredView(source, 2131427453, "field 'mTvPeriod'"), 2131427453, "field 'mTvPeriod'");
    target.mTvBidNum = finder.castView(finder.findRequiredView(source, 2131427607, "field 'mTvBidNum'"), 2131427607, "field 'mTvBidNum'");
  }

  @Override public void unbind(PayRecordAdapter$ViewHolder target) {
    target.mTvGoodsName = null;
    target.mTvNumDesc = null;
    target.mTvPeriod = null;
    target.mTvBidNum = null;
  }
}
