/*
 * Butter Knife binding for the crash log screen: bind stores the title and list views in
 * CrashInfoActivity and sends clicks on the back view to its no-argument onClick; unbind nulls the
 * two stored fields.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class CrashInfoActivity$$ViewBinder implements ViewBinder<com.dalneno.youbao.activity.CrashInfoActivity> {
  @Override public void bind(final Finder finder, final com.dalneno.youbao.activity.CrashInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427523, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131427523, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131427442, "field 'mLvContent'");
    target.mLvContent = finder.castView(view, 2131427442, "field 'mLvContent'");
    // The back view is not stored as a field; it is only found so the click listener can be
    // attached.
    view = finder.findRequiredView(source, 2131427906, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // onClick takes no parameter here, so the clicked view is not passed on.
          target.onClick();
        }
      });
  }

  @Override public void unbind(com.dalneno.youbao.activity.CrashInfoActivity target) {
    target.mTvTitle = null;
    target.mLvContent = null;
  }
}
