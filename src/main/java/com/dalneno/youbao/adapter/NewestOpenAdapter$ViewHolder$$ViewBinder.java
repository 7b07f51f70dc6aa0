/*
 * Binds the fields of NewestOpenAdapter$ViewHolder to views found under a source and releases them
 * again, through ButterKnife's ViewBinder interface. bind looks up each of the holder's fourteen
 * fields with findRequiredView, which fails with an error naming the field when the view is
 * absent. unbind sets the same fields back to null.
 */
package com.dalneno.youbao.adapter;

import butterknife.ButterKnife;

public class NewestOpenAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<NewestOpenAdapter$ViewHolder> {
  /**
   * Each lookup passes the same id twice, once to find the view and once to cast it. The quoted
   * field name is only used in the failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, NewestOpenAdapter$ViewHolder target, Object source) {
    target.newestOpenCateFlag = finder.castView(finder.findRequiredView(source, 2131427561, "field 'newestOpenCateFlag'"), 2131427561, "field 'newestOpenCateFlag'");
    target.newestOpenGoodsIcon = finder.castView(finder.findRequiredView(source, 2131427552, "field 'newestOpenGoodsIcon'"), 2131427552, "field 'newestOpenGoodsIcon'");
    target.newestOpenGoodsName = finder.castView(finder.findRequiredView(source, 2131427452, "field 'newestOpenGoodsName'"), 2131427452, "field 'newestOpenGoodsName'");
    target.newestOpenPeriodNum = finder.castView(finder.findRequiredView(source, 2131427603, "field 'newestOpenPeriodNum'"), 2131427603, "field 'newestOpenPeriodNum'");
    target.newestOpenObtainer = finder.castView(finder.findRequiredView(source, 2131427817, "field 'newestOpenObtainer'"), 2131427817, "field 'newestOpenObtainer'");
    target.newestOpenParticipants = finder.castView(finder.findRequiredView(source, 2131427819, "field 'newestOpenParticipants'"), 2131427819, "field 'newestOpenParticipants'");
    target.newestOpenLuckyNum = finder.castView(finder.findRequiredView(source, 2131427821, "field 'newestOpenLuckyNum'"), 2131427821, "field 'newestOpenLuckyNum'");
    target.newestOpenTime = finder.castView(finder.findRequiredView(source, 2131427611, "field 'newestOpenTime'"), 2131427611, "field 'newestOpenTime'");
    // This field and the other two layout fields are declared as plain View, so they are stored
    // without a castView step.
    target.newestOpenHasOpenedDetailLayout = finder.findRequiredView(source, 2131427815, "field 'newestOpenHasOpenedDetailLayout'");
    target.newestOpenCountDown = finder.castView(finder.findRequiredView(source, 2131427605, "field 'newestOpenCountDown'"), 2131427605, "field 'newestOpenCountDown'");
    target.newestOpenWaitTip = finder.castView(finder.findRequiredView(source, 2131427606, "field 'newestOpenWaitTip'"), 2131427606, "field 'newestOpenWaitTip'");
    target.newestOpenCountDownInfoLayout = finder.findRequiredView(source, 2131427604, "field 'newestOpenCountDownInfoLayout'");
    target.newestOpenErrorInfoLayout = finder.castView(finder.findRequiredView(source, 2131427601, "field 'newestOpenErrorInfoLayout'"), 2131427601, "field 'newestOpenErrorInfoLayout'");
    target.newestOpenInfoNormalLayout = finder.findRequiredView(source, 2131427602, "field 'newestOpenInfoNormalLayout'");
  }

  /**
   * Clearing every field drops the holder's references to the row's views.
   */
  @Override public void unbind(NewestOpenAdapter$ViewHolder target) {
    target.newestOpenCateFlag = null;
    target.newestOpenGoodsIcon = null;
    target.newestOpenGoodsName = null;
    target.newestOpenPeriodNum = null;
    target.newestOpenObtainer = null;
    target.newestOpenParticipants = null;
    target.newestOpenLuckyNum = null;
    target.newestOpenTime = null;
    target.newestOpenHasOpenedDetailLayout = null;
    target.newestOpenCountDown = null;
    target.newestOpenWaitTip = null;
    target.newestOpenCountDownInfoLayout = null;
    target.newestOpenErrorInfoLayout = null;
    target.newestOpenInfoNormalLayout = null;
  }
}
