/*
 * Wires the popup's inflated layout to its fields. bind looks up each required view by resource
 * id, casts it into the matching field of the target and attaches a click listener where one is
 * needed; unbind clears those fields again. bind has to run before the target touches any of these
 * fields, and after unbind they are all null.
 */
package com.dalneno.youbao.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BetNumPickerPopupView$$ViewBinder<T extends BetNumPickerPopupView> implements ViewBinder<T> {
  /**
   * findRequiredView fails when no view with the given id exists under source, and the quoted text
   * names the field and method in that failure message. castView converts the found view to the
   * field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427898, "field 'btnBetNumpickerColse' and method 'onClick'");
    target.btnBetNumpickerColse = finder.castView(view, 2131427898, "field 'btnBetNumpickerColse'");
    // Each clickable view gets its own listener object, built from this binder and the target.
    view.setOnClickListener(new BetNumPickerClickListener1(this, target));
    view = finder.findRequiredView(source, 2131427900, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = finder.castView(view, 2131427900, "field 'ivMinus'");
    view.setOnClickListener(new BetNumPickerClickListener4(this, target));
    view = finder.findRequiredView(source, 2131427903, "field 'etNum' and method 'onClick'");
    target.etNum = finder.castView(view, 2131427903, "field 'etNum'");
    view.setOnClickListener(new BetNumPickerClickListener5(this, target));
    view = finder.findRequiredView(source, 2131427902, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, 2131427902, "field 'ivAdd'");
    view.setOnClickListener(new BetNumPickerClickListener6(this, target));
    view = finder.findRequiredView(source, 2131427896, "field 'btnAddordersNumpickerOrder' and method 'onClick'");
    target.btnAddordersNumpickerOrder = finder.castView(view, 2131427896, "field 'btnAddordersNumpickerOrder'");
    view.setOnClickListener(new BetNumPickerClickListener7(this, target));
    view = finder.findRequiredView(source, 2131427897, "field 'btnOneyuanNumpickerOrder' and method 'onClick'");
    target.btnOneyuanNumpickerOrder = finder.castView(view, 2131427897, "field 'btnOneyuanNumpickerOrder'");
    view.setOnClickListener(new BetNumPickerClickListener8(this, target));
    // tvRemainderNum is the only view bound here without a click listener, so it is looked up and
    // cast in a single expression.
    target.tvRemainderNum = finder.castView((View) finder.findRequiredView(source, 2131427560, "field 'tvRemainderNum'"), 2131427560, "field 'tvRemainderNum'");
    view = finder.findRequiredView(source, 2131427554, "field 'btnIneedall' and method 'onClick'");
    target.btnIneedall = finder.castView(view, 2131427554, "field 'btnIneedall'");
    view.setOnClickListener(new BetNumPickerClickListener9(this, target));
    // The four preset amount buttons follow the same find, cast and listener steps as the views
    // above.
    view = finder.findRequiredView(source, 2131427892, "");
    target.btnDuobao5yuan = finder.castView(view, 2131427892, "");
    view.setOnClickListener(new BetNumPickerClickListener10(this, target));
    view = finder.findRequiredView(source, 2131427893, "");
    target.btnDuobao20yuan = finder.castView(view, 2131427893, "");
    view.setOnClickListener(new BetNumPickerClickListener11(this, target));
    view = finder.findRequiredView(source, 2131427894, "");
    target.btnDuobao50yuan = finder.castView(view, 2131427894, "");
    view.setOnClickListener(new BetNumPickerClickListener2(this, target));
    view = finder.findRequiredView(source, 2131427895, "");
    target.btnDuobao100yuan = finder.castView(view, 2131427895, "");
    view.setOnClickListener(new BetNumPickerClickListener3(this, target));
  }

  /**
   * Nulls every field that bind set, twelve in all, so the target no longer holds references to
   * the views once the layout is released; the target must not use them afterward.
   */
  @Override public void unbind(T target) {
    target.btnBetNumpickerColse = null;
    target.ivMinus = null;
    target.etNum = null;
    target.ivAdd = null;
    target.btnAddordersNumpickerOrder = null;
    target.btnOneyuanNumpickerOrder = null;
    target.tvRemainderNum = null;
    target.btnIneedall = null;
    target.btnDuobao5yuan = null;
    target.btnDuobao20yuan = null;
    target.btnDuobao50yuan = null;
    target.btnDuobao100yuan = null;
  }
}
