/*
 * Butter Knife binding for the address edit screen: bind looks up each view in the source by
 * resource id, casts it into the matching AddressEditActivity field, and sends three of them
 * through one debounced click handler into the activity's onClick. unbind clears the same fields
 * afterwards, so bind must come first and the activity must not touch the views after unbind.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class AddressEditActivity$$ViewBinder implements ViewBinder<com.dalneno.youbao.activity.AddressEditActivity> {
  /**
   * Each findRequiredView call throws if the id is missing from the source, so every view listed
   * here must exist in the layout the activity inflates.
   */
  @Override public void bind(final Finder finder, final com.dalneno.youbao.activity.AddressEditActivity target, Object source) {
    View view;
    // One lookup serves both the field and the click listener; the same id goes to castView so any
    // error message points at the right view.
    view = finder.findRequiredView(source, 2131427906, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131427906, "field 'ivBack'");
    // DebouncingOnClickListener drops a tap that comes right after another, so a double tap on
    // back or delete does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on unchanged so onClick can tell the buttons apart by their
          // id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131427599, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = finder.castView(view, 2131427599, "field 'ivMenu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427600, "field 'tvMenu'");
    target.tvMenu = finder.castView(view, 2131427600, "field 'tvMenu'");
    view = finder.findRequiredView(source, 2131427723, "field 'tvAddressReceiver'");
    target.tvAddressReceiver = finder.castView(view, 2131427723, "field 'tvAddressReceiver'");
    view = finder.findRequiredView(source, 2131427724, "field 'tvAddressTele'");
    target.tvAddressTele = finder.castView(view, 2131427724, "field 'tvAddressTele'");
    view = finder.findRequiredView(source, 2131427725, "field 'spinnerAddressProvince'");
    target.spinnerAddressProvince = finder.castView(view, 2131427725, "field 'spinnerAddressProvince'");
    view = finder.findRequiredView(source, 2131427726, "field 'spinnerAddressCity'");
    target.spinnerAddressCity = finder.castView(view, 2131427726, "field 'spinnerAddressCity'");
    view = finder.findRequiredView(source, 2131427727, "field 'spinnerAddressCounty'");
    target.spinnerAddressCounty = finder.castView(view, 2131427727, "field 'spinnerAddressCounty'");
    view = finder.findRequiredView(source, 2131427729, "field 'tvAddressDetail'");
    target.tvAddressDetail = finder.castView(view, 2131427729, "field 'tvAddressDetail'");
    view = finder.findRequiredView(source, 2131427730, "field 'switchSetDef'");
    target.switchSetDef = finder.castView(view, 2131427730, "field 'switchSetDef'");
    view = finder.findRequiredView(source, 2131427728, "field 'spinnerAddressTown'");
    target.spinnerAddressTown = finder.castView(view, 2131427728, "field 'spinnerAddressTown'");
    view = finder.findRequiredView(source, 2131427731, "field 'btnAddressDel'");
    target.btnAddressDel = finder.castView(view, 2131427731, "field 'btnAddressDel'");
    // This view is wired only to onClick and never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131427732, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Every field set in bind is nulled here, which lets the views be collected once the activity is
   * gone; listeners set in bind stay on their views.
   */
  @Override public void unbind(com.dalneno.youbao.activity.AddressEditActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.tvAddressReceiver = null;
    target.tvAddressTele = null;
    target.spinnerAddressProvince = null;
    target.spinnerAddressCity = null;
    target.spinnerAddressCounty = null;
    target.tvAddressDetail = null;
    target.switchSetDef = null;
    target.spinnerAddressTown = null;
    target.btnAddressDel = null;
  }
}
