/*
 * Connects GoodsDetailHeaderView's fields to views in an inflated layout and later lets them go.
 * bind looks up each view by its integer id through the ButterKnife Finder, casts it to the
 * field's declared type and stores it on the target. Six of the views also get a click listener
 * that forwards to the target's single onClick(View), which tells them apart by view id. unbind
 * sets the same 36 fields back to null, so bind must run before the target reads any field.
 */
package com.dalneno.youbao.widget.headerview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Implements ButterKnife's ViewBinder contract for one target type, so ButterKnife.bind and
 * ButterKnife.unbind on a GoodsDetailHeaderView end up in these two methods.
 */
public class GoodsDetailHeaderView$$ViewBinder implements ButterKnife.ViewBinder<GoodsDetailHeaderView> {
  /**
   * source is the root the caller handed to ButterKnife.bind, and finder decides how to search it.
   * Lookups run in a fixed sequence. The first missing view throws and aborts the rest, so fields
   * assigned before it stay set while later ones stay null.
   */
  @Override public void bind(ButterKnife.Finder finder, final GoodsDetailHeaderView target, Object source) {
    // One scratch variable is reused for every lookup. Each click listener below must be attached
    // right after its own lookup, before the next lookup overwrites this variable.
    View view;
    // findRequiredView throws with the quoted description when no view with this id exists under
    // source. A layout lacking any listed view therefore fails at bind time instead of leaving a
    // null field to fail later.
    view = finder.findRequiredView(source, 2131427776, "field 'viewpagerGoodsIcons'");
    // castView casts to the declared field type. A view of an incompatible class fails here with
    // the same description, not later when the field is first used.
    target.viewpagerGoodsIcons = finder.castView(view, 2131427776, "field 'viewpagerGoodsIcons'");
    view = finder.findRequiredView(source, 2131427777, "field 'indicator'");
    target.indicator = finder.castView(view, 2131427777, "field 'indicator'");
    view = finder.findRequiredView(source, 2131427561, "field 'ivGoodsCateFlag'");
    target.ivGoodsCateFlag = finder.castView(view, 2131427561, "field 'ivGoodsCateFlag'");
    view = finder.findRequiredView(source, 2131427778, "field 'tvGoodsDetailName'");
    target.tvGoodsDetailName = finder.castView(view, 2131427778, "field 'tvGoodsDetailName'");
    view = finder.findRequiredView(source, 2131427786, "field 'tvGoodsDetailPeriod'");
    target.tvGoodsDetailPeriod = finder.castView(view, 2131427786, "field 'tvGoodsDetailPeriod'");
    view = finder.findRequiredView(source, 2131427787, "field 'progressGoodsDetail'");
    target.progressGoodsDetail = finder.castView(view, 2131427787, "field 'progressGoodsDetail'");
    view = finder.findRequiredView(source, 2131427788, "field 'tvGoodsDetailNeededall'");
    target.tvGoodsDetailNeededall = finder.castView(view, 2131427788, "field 'tvGoodsDetailNeededall'");
    view = finder.findRequiredView(source, 2131427789, "field 'tvGoodsDetailNeededelse'");
    target.tvGoodsDetailNeededelse = finder.castView(view, 2131427789, "field 'tvGoodsDetailNeededelse'");
    view = finder.findRequiredView(source, 2131427785, "field 'layoutGoodsDetailBetting'");
    target.layoutGoodsDetailBetting = finder.castView(view, 2131427785, "field 'layoutGoodsDetailBetting'");
    view = finder.findRequiredView(source, 2131427612, "field 'ivLuckyUserface'");
    target.ivLuckyUserface = finder.castView(view, 2131427612, "field 'ivLuckyUserface'");
    view = finder.findRequiredView(source, 2131427613, "field 'tvLuckyUsername'");
    target.tvLuckyUsername = finder.castView(view, 2131427613, "field 'tvLuckyUsername'");
    view = finder.findRequiredView(source, 2131427782, "field 'tvLuckyAddress'");
    target.tvLuckyAddress = finder.castView(view, 2131427782, "field 'tvLuckyAddress'");
    view = finder.findRequiredView(source, 2131427615, "field 'tvLuckyUserid'");
    target.tvLuckyUserid = finder.castView(view, 2131427615, "field 'tvLuckyUserid'");
    view = finder.findRequiredView(source, 2131427603, "field 'tvLotteryPeriodNum'");
    target.tvLotteryPeriodNum = finder.castView(view, 2131427603, "field 'tvLotteryPeriodNum'");
    view = finder.findRequiredView(source, 2131427617, "field 'tvLuckyUserParticipateNum'");
    target.tvLuckyUserParticipateNum = finder.castView(view, 2131427617, "field 'tvLuckyUserParticipateNum'");
    view = finder.findRequiredView(source, 2131427611, "field 'tvLotteryOpenTime'");
    target.tvLotteryOpenTime = finder.castView(view, 2131427611, "field 'tvLotteryOpenTime'");
    // The description names both the field and the onClick method because this one view feeds both
    // bindings. A failure message then points at either of them.
    view = finder.findRequiredView(source, 2131427783, "field 'btnLuckynumCal' and method 'onClick'");
    target.btnLuckynumCal = finder.castView(view, 2131427783, "field 'btnLuckynumCal'");
    // DebouncingOnClickListener collapses rapid repeated taps. The target's onClick starts
    // activities, so one burst of taps does not launch the same screen several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          // Each of the six bound clicks lands in this one method. The target branches on
          // v.getId(), so the view passed must be the clicked one.
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427784, "field 'tvLuckynumTxt'");
    target.tvLuckynumTxt = finder.castView(view, 2131427784, "field 'tvLuckynumTxt'");
    view = finder.findRequiredView(source, 2131427616, "field 'tvLuckynum'");
    target.tvLuckynum = finder.castView(view, 2131427616, "field 'tvLuckynum'");
    // This bound view is a container layout, not a button, yet it gets the same forwarding
    // listener as the buttons and is handled in the same switch.
    view = finder.findRequiredView(source, 2131427781, "field 'layoutGoodsDetailLuckycard' and method 'onClick'");
    target.layoutGoodsDetailLuckycard = finder.castView(view, 2131427781, "field 'layoutGoodsDetailLuckycard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // Same pattern as above: look up, cast, then attach the forwarding listener before the
    // variable is reused.
    view = finder.findRequiredView(source, 2131427771, "field 'btnCountdownCalDetail' and method 'onClick'");
    target.btnCountdownCalDetail = finder.castView(view, 2131427771, "field 'btnCountdownCalDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427772, "field 'tvCountdownPeriodNum'");
    target.tvCountdownPeriodNum = finder.castView(view, 2131427772, "field 'tvCountdownPeriodNum'");
    view = finder.findRequiredView(source, 2131427773, "field 'tvGoodsDetailCountdown'");
    target.tvGoodsDetailCountdown = finder.castView(view, 2131427773, "field 'tvGoodsDetailCountdown'");
    view = finder.findRequiredView(source, 2131427775, "field 'tvGoodsDetailCountdownError'");
    target.tvGoodsDetailCountdownError = finder.castView(view, 2131427775, "field 'tvGoodsDetailCountdownError'");
    view = finder.findRequiredView(source, 2131427774, "field 'layoutGoodsDetailCountdownError'");
    target.layoutGoodsDetailCountdownError = finder.castView(view, 2131427774, "field 'layoutGoodsDetailCountdownError'");
    view = finder.findRequiredView(source, 2131427770, "field 'layoutGoodsDetailCountdown'");
    target.layoutGoodsDetailCountdown = finder.castView(view, 2131427770, "field 'layoutGoodsDetailCountdown'");
    view = finder.findRequiredView(source, 2131427779, "field 'tvMyCodeTotal'");
    target.tvMyCodeTotal = finder.castView(view, 2131427779, "field 'tvMyCodeTotal'");
    view = finder.findRequiredView(source, 2131427780, "field 'tableMyCode'");
    target.tableMyCode = finder.castView(view, 2131427780, "field 'tableMyCode'");
    view = finder.findRequiredView(source, 2131427798, "field 'tvTwDetail'");
    target.tvTwDetail = finder.castView(view, 2131427798, "field 'tvTwDetail'");
    view = finder.findRequiredView(source, 2131427797, "field 'btnGoodsGraphicDetial' and method 'onClick'");
    target.btnGoodsGraphicDetial = finder.castView(view, 2131427797, "field 'btnGoodsGraphicDetial'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427800, "field 'tvOpenedDetail'");
    target.tvOpenedDetail = finder.castView(view, 2131427800, "field 'tvOpenedDetail'");
    view = finder.findRequiredView(source, 2131427799, "field 'btnGoodsPastPeriod' and method 'onClick'");
    target.btnGoodsPastPeriod = finder.castView(view, 2131427799, "field 'btnGoodsPastPeriod'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427802, "field 'tvSdDetail'");
    target.tvSdDetail = finder.castView(view, 2131427802, "field 'tvSdDetail'");
    view = finder.findRequiredView(source, 2131427801, "field 'btnGoodsShareorderDetail' and method 'onClick'");
    target.btnGoodsShareorderDetail = finder.castView(view, 2131427801, "field 'btnGoodsShareorderDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The remaining lookups attach no listener. Order here only decides which description a
    // missing view reports first.
    view = finder.findRequiredView(source, 2131427796, "field 'layoutGoodsDetailRelative'");
    target.layoutGoodsDetailRelative = finder.castView(view, 2131427796, "field 'layoutGoodsDetailRelative'");
    // Final lookup; once this returns, every field that unbind clears holds a live view.
    view = finder.findRequiredView(source, 2131427795, "field 'tvPeriodStartTime'");
    target.tvPeriodStartTime = finder.castView(view, 2131427795, "field 'tvPeriodStartTime'");
  }

  /**
   * Drops the target's references to its views so the views can be released together with their
   * layout. Nothing else on the target is touched.
   */
  @Override public void unbind(GoodsDetailHeaderView target) {
    // After this, any bound field on the target reads as null, so the target must not redraw its
    // views once unbound.
    target.viewpagerGoodsIcons = null;
    target.indicator = null;
    target.ivGoodsCateFlag = null;
    target.tvGoodsDetailName = null;
    target.tvGoodsDetailPeriod = null;
    target.progressGoodsDetail = null;
    target.tvGoodsDetailNeededall = null;
    target.tvGoodsDetailNeededelse = null;
    target.layoutGoodsDetailBetting = null;
    target.ivLuckyUserface = null;
    target.tvLuckyUsername = null;
    target.tvLuckyAddress = null;
    target.tvLuckyUserid = null;
    target.tvLotteryPeriodNum = null;
    target.tvLuckyUserParticipateNum = null;
    target.tvLotteryOpenTime = null;
    target.btnLuckynumCal = null;
    target.tvLuckynumTxt = null;
    target.tvLuckynum = null;
    target.layoutGoodsDetailLuckycard = null;
    target.btnCountdownCalDetail = null;
    target.tvCountdownPeriodNum = null;
    target.tvGoodsDetailCountdown = null;
    target.tvGoodsDetailCountdownError = null;
    target.layoutGoodsDetailCountdownError = null;
    target.layoutGoodsDetailCountdown = null;
    target.tvMyCodeTotal = null;
    target.tableMyCode = null;
    target.tvTwDetail = null;
    target.btnGoodsGraphicDetial = null;
    target.tvOpenedDetail = null;
    target.btnGoodsPastPeriod = null;
    target.tvSdDetail = null;
    target.btnGoodsShareorderDetail = null;
    target.layoutGoodsDetailRelative = null;
    target.tvPeriodStartTime = null;
  }
}
