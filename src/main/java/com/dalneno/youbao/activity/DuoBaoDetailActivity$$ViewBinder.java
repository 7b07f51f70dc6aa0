/*
 * Wires DuoBaoDetailActivity's view fields and click handlers to views found under a source
 * object, and clears the fields again on unbind. bind looks up each required view by numeric id
 * and casts it into the matching target field. It then attaches listeners that forward list item
 * taps and two plain clicks to the activity's two onClick overloads. unbind nulls only the fields
 * and leaves the listeners on the views.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class DuoBaoDetailActivity$$ViewBinder implements ButterKnife.ViewBinder<DuoBaoDetailActivity> {
  /**
   * findRequiredView fails when no view has the id, and the description string names the field or
   * method in that failure message; castView gets the same id and text so a type mismatch reports
   * the same member.
   */
  @Override public void bind(final Finder finder, final DuoBaoDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131427745, "field 'layoutDuobaoDetailLoaderror'");
    target.layoutDuobaoDetailLoaderror = finder.castView(view, 2131427745, "field 'layoutDuobaoDetailLoaderror'");
    view = finder.findRequiredView(source, 2131427747, "field 'tvDuobaoDetailGoodsname'");
    target.tvDuobaoDetailGoodsname = finder.castView(view, 2131427747, "field 'tvDuobaoDetailGoodsname'");
    view = finder.findRequiredView(source, 2131427748, "field 'tvDuobaoDetailPeriodnum'");
    target.tvDuobaoDetailPeriodnum = finder.castView(view, 2131427748, "field 'tvDuobaoDetailPeriodnum'");
    view = finder.findRequiredView(source, 2131427749, "field 'tvDuobaoDetailMyparticipate'");
    target.tvDuobaoDetailMyparticipate = finder.castView(view, 2131427749, "field 'tvDuobaoDetailMyparticipate'");
    view = finder.findRequiredView(source, 2131427746, "field 'layoutDuobaoDetailPeriodinfo'");
    target.layoutDuobaoDetailPeriodinfo = finder.castView(view, 2131427746, "field 'layoutDuobaoDetailPeriodinfo'");
    // This view is both a field and an event source, so its description names both; row taps reach
    // the activity through an item listener set on the AdapterView.
    view = finder.findRequiredView(source, 2131427751, "field 'listDuobaoDetail' and method 'onClick'");
    target.listDuobaoDetail = finder.castView(view, 2131427751, "field 'listDuobaoDetail'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Passes parent, row view, position and row id through unchanged; the four-argument
          // onClick does its own range check on position.
          target.onClick(p0, p1, p2, p3);
        }
      });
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
    view = finder.findRequiredView(source, 2131427599, "method 'onClick'");
    // This second click source shares the same one-argument onClick, which tells the sources apart
    // by view id.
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
   * Only the seven bound fields are nulled; ButterKnife.unbind in the activity's onDestroy reaches
   * this method.
   */
  @Override public void unbind(DuoBaoDetailActivity target) {
    target.tvTitle = null;
    target.layoutDuobaoDetailLoaderror = null;
    target.tvDuobaoDetailGoodsname = null;
    target.tvDuobaoDetailPeriodnum = null;
    target.tvDuobaoDetailMyparticipate = null;
    target.layoutDuobaoDetailPeriodinfo = null;
    target.listDuobaoDetail = null;
  }
}
