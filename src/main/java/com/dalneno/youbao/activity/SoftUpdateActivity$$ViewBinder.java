/*
 * Connects a SoftUpdateActivity to its views. bind fetches each required view by numeric id,
 * stores seven of them in the activity's fields and attaches click listeners to the upgrade button
 * and one other view. unbind nulls the seven fields. The listener objects receive this binder and
 * the target.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SoftUpdateActivity$$ViewBinder implements ViewBinder<SoftUpdateActivity> {
  @Override public void bind(final Finder finder, final SoftUpdateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131427499, "field 'ivUpgradeLogo'");
    target.ivUpgradeLogo = finder.castView(view, 2131427499, "field 'ivUpgradeLogo'");
    view = finder.findRequiredView(source, 2131427500, "field 'tvUpgradeTitle'");
    target.tvUpgradeTitle = finder.castView(view, 2131427500, "field 'tvUpgradeTitle'");
    view = finder.findRequiredView(source, 2131427501, "field 'tvUpgradeVersion'");
    target.tvUpgradeVersion = finder.castView(view, 2131427501, "field 'tvUpgradeVersion'");
    view = finder.findRequiredView(source, 2131427498, "field 'rlTop'");
    target.rlTop = finder.castView(view, 2131427498, "field 'rlTop'");
    view = finder.findRequiredView(source, 2131427502, "field 'tvUpgradeContent'");
    target.tvUpgradeContent = finder.castView(view, 2131427502, "field 'tvUpgradeContent'");
    // btnUpgrade is both a field and a click target, so the listener is attached to the same view
    // that was just cast.
    view = finder.findRequiredView(source, 2131427503, "field 'btnUpgrade' and method 'onClick'");
    target.btnUpgrade = finder.castView(view, 2131427503, "field 'btnUpgrade'");
    view.setOnClickListener(
      new SoftUpdateClickListener(this,target)
    );
    // No field keeps this view, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131427906, "method 'onClick'");
    view.setOnClickListener(
      new SoftUpdateClickListener2(this,target)
    );
  }

  /**
   * Clears exactly the seven fields that bind assigned.
   */
  @Override public void unbind(SoftUpdateActivity target) {
    target.tvTitle = null;
    target.ivUpgradeLogo = null;
    target.tvUpgradeTitle = null;
    target.tvUpgradeVersion = null;
    target.rlTop = null;
    target.tvUpgradeContent = null;
    target.btnUpgrade = null;
  }
}
