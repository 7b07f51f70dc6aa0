/*
 * Looks up the guide ViewPager by resource id and stores it on GuidesActivity, which fails when
 * the view is missing. unbind clears that reference.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class GuidesActivity$$ViewBinder implements ButterKnife.ViewBinder<GuidesActivity> {
  @Override public void bind(final Finder finder, final GuidesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427461, "field 'viewpagerGuide'");
    target.viewpagerGuide = finder.castView(view, 2131427461, "field 'viewpagerGuide'");
  }

  /**
   * Only the single field is cleared here, and no listeners are bound for this activity.
   */
  @Override public void unbind(GuidesActivity target) {
    target.viewpagerGuide = null;
  }
}
