/*
 * Wires DuoBaoPrizedRecordActivity's eight view fields and three click sources to views found
 * under a source object. bind looks up each view by numeric id and casts it into the named field.
 * It then attaches debounced listeners that all call the activity's single onClick(View), which
 * switches on the view id. unbind nulls the fields again.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class DuoBaoPrizedRecordActivity$$ViewBinder implements ButterKnife.ViewBinder<DuoBaoPrizedRecordActivity> {
  /**
   * findRequiredView fails when a view is absent, so the layout the activity sets must contain
   * every id used here, including the three click-only views.
   */
  @Override public void bind(final Finder finder, final DuoBaoPrizedRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131427918, "field 'viewLoading'");
    target.viewLoading = finder.castView(view, 2131427918, "field 'viewLoading'");
    view = finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'");
    target.viewNeterrorSetting = finder.castView(view, 2131427927, "field 'viewNeterrorSetting'");
    view = finder.findRequiredView(source, 2131427754, "field 'recyclerGuessYouLike'");
    target.recyclerGuessYouLike = finder.castView(view, 2131427754, "field 'recyclerGuessYouLike'");
    view = finder.findRequiredView(source, 2131427752, "field 'layoutDuobaoWinningrecordNothing'");
    target.layoutDuobaoWinningrecordNothing = finder.castView(view, 2131427752, "field 'layoutDuobaoWinningrecordNothing'");
    view = finder.findRequiredView(source, 2131427757, "field 'ptrDuobaoWinningRecord'");
    target.ptrDuobaoWinningRecord = finder.castView(view, 2131427757, "field 'ptrDuobaoWinningRecord'");
    view = finder.findRequiredView(source, 2131427756, "field 'layoutDuobaoWinningrecordSomething'");
    target.layoutDuobaoWinningrecordSomething = finder.castView(view, 2131427756, "field 'layoutDuobaoWinningrecordSomething'");
    // The activity writes its error code text into this view when no network is available.
    view = finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'");
    target.tvErrorCode = finder.castView(view, 2131427928, "field 'tvErrorCode'");
    // Click-only views get no field; the description string names just the method, for error
    // messages.
    view = finder.findRequiredView(source, 2131427906, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // All three sources share one listener type and one target method, so a new button also needs
    // a case in the activity's switch.
    view = finder.findRequiredView(source, 2131427755, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427929, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each of the eight fields bound above; the click listeners stay on their views.
   */
  @Override public void unbind(DuoBaoPrizedRecordActivity target) {
    target.tvTitle = null;
    target.viewLoading = null;
    target.viewNeterrorSetting = null;
    target.recyclerGuessYouLike = null;
    target.layoutDuobaoWinningrecordNothing = null;
    target.ptrDuobaoWinningRecord = null;
    target.layoutDuobaoWinningrecordSomething = null;
    target.tvErrorCode = null;
  }
}
