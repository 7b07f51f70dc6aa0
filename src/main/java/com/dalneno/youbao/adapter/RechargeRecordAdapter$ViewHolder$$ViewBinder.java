/*
 * Binder for RechargeRecordAdapter$ViewHolder. bind looks up the required channel, time and sum
 * views by id and casts them into the holder's fields, and unbind sets those three fields to null.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class RechargeRecordAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<RechargeRecordAdapter$ViewHolder> {
  /**
   * A missing id, or a view of the wrong type, fails with an error that names the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, final RechargeRecordAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recharge_channel, "field 'tvRechargeChannel'");
    target.tvRechargeChannel = finder.castView(view, R.id.tv_recharge_channel, "field 'tvRechargeChannel'");
    view = finder.findRequiredView(source, R.id.tv_recharge_time, "field 'tvRechargeTime'");
    target.tvRechargeTime = finder.castView(view, R.id.tv_recharge_time, "field 'tvRechargeTime'");
    view = finder.findRequiredView(source, R.id.tv_recharge_sum, "field 'tvRechargeSum'");
    target.tvRechargeSum = finder.castView(view, R.id.tv_recharge_sum, "field 'tvRechargeSum'");
  }

  @Override public void unbind(RechargeRecordAdapter$ViewHolder target) {
    target.tvRechargeChannel = null;
    target.tvRechargeTime = null;
    target.tvRechargeSum = null;
  }
}
