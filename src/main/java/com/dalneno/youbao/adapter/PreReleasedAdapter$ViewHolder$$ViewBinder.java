/*
 * Connects PreReleasedAdapter$ViewHolder to its row layout through ButterKnife. bind looks up the
 * view for each of the eight fields by resource id in the given source and casts it to the field's
 * declared type. unbind sets the same eight fields back to null, so the holder no longer
 * references the row's views.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class PreReleasedAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<PreReleasedAdapter$ViewHolder> {
  /**
   * Each view is required. If an id is missing from the source, or the view cannot be cast to its
   * field's type, the Finder reports an error that quotes the description string. A layout change
   * must therefore keep every id here with a matching widget class.
   */
  @Override public void bind(ButterKnife.Finder finder, final PreReleasedAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lottery_period_num, "field 'tvLotteryPeriodNum'");
    target.tvLotteryPeriodNum = finder.castView(view, R.id.tv_lottery_period_num, "field 'tvLotteryPeriodNum'");
    view = finder.findRequiredView(source, R.id.tv_lottery_open_time, "field 'tvLotteryOpenTime'");
    target.tvLotteryOpenTime = finder.castView(view, R.id.tv_lottery_open_time, "field 'tvLotteryOpenTime'");
    view = finder.findRequiredView(source, R.id.iv_lucky_userface, "field 'ivLuckyUserface'");
    target.ivLuckyUserface = finder.castView(view, R.id.iv_lucky_userface, "field 'ivLuckyUserface'");
    view = finder.findRequiredView(source, R.id.tv_lucky_username, "field 'tvLuckyUsername'");
    target.tvLuckyUsername = finder.castView(view, R.id.tv_lucky_username, "field 'tvLuckyUsername'");
    view = finder.findRequiredView(source, R.id.tv_lucky_ipinfo, "field 'tvLuckyIpinfo'");
    target.tvLuckyIpinfo = finder.castView(view, R.id.tv_lucky_ipinfo, "field 'tvLuckyIpinfo'");
    view = finder.findRequiredView(source, R.id.tv_lucky_userid, "field 'tvLuckyUserid'");
    target.tvLuckyUserid = finder.castView(view, R.id.tv_lucky_userid, "field 'tvLuckyUserid'");
    view = finder.findRequiredView(source, R.id.tv_luckynum, "field 'tvLuckynum'");
    target.tvLuckynum = finder.castView(view, R.id.tv_luckynum, "field 'tvLuckynum'");
    view = finder.findRequiredView(source, R.id.tv_lucky_user_participate_num, "field 'tvLuckyUserParticipateNum'");
    target.tvLuckyUserParticipateNum = finder.castView(view, R.id.tv_lucky_user_participate_num, "field 'tvLuckyUserParticipateNum'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order.
   */
  @Override public void unbind(PreReleasedAdapter$ViewHolder target) {
    target.tvLotteryPeriodNum = null;
    target.tvLotteryOpenTime = null;
    target.ivLuckyUserface = null;
    target.tvLuckyUsername = null;
    target.tvLuckyIpinfo = null;
    target.tvLuckyUserid = null;
    target.tvLuckynum = null;
    target.tvLuckyUserParticipateNum = null;
  }
}
