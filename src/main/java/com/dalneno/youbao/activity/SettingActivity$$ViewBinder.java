/*
 * Connects a SettingActivity to its views. bind finds each required view by numeric id, casts it
 * into the matching m-prefixed field and installs click listeners on four views. unbind nulls the
 * six fields. Each listener object receives both this binder and the target activity.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SettingActivity$$ViewBinder implements ViewBinder<SettingActivity> {
  @Override public void bind(final Finder finder, final SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427523, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131427523, "field 'mTvTitle'");
    // mViewAbout, mViewCache and mViewLogin are each both a field and a click target. The cast and
    // the setOnClickListener call therefore use the same view from the lookup just before.
    view = finder.findRequiredView(source, 2131427492, "field 'mViewAbout' and method 'onClick'");
    target.mViewAbout = finder.castView(view, 2131427492, "field 'mViewAbout'");
    view.setOnClickListener(
      new SettingClickListener(this,target)
    );
    view = finder.findRequiredView(source, 2131427494, "field 'mTvCacheNum'");
    target.mTvCacheNum = finder.castView(view, 2131427494, "field 'mTvCacheNum'");
    view = finder.findRequiredView(source, 2131427493, "field 'mViewCache' and method 'onClick'");
    target.mViewCache = finder.castView(view, 2131427493, "field 'mViewCache'");
    view.setOnClickListener(
      new SettingClickListener2(this,target)
    );
    view = finder.findRequiredView(source, 2131427495, "field 'mViewLogin' and method 'onClick'");
    target.mViewLogin = finder.castView(view, 2131427495, "field 'mViewLogin'");
    view.setOnClickListener(
      new SettingClickListener3(this,target)
    );
    view = finder.findRequiredView(source, 2131427496, "field 'mTvLogin'");
    target.mTvLogin = finder.castView(view, 2131427496, "field 'mTvLogin'");
    // This view only gets a listener and no field keeps it. That is why bind sets four listeners
    // but unbind clears six fields and no fifth click view.
    view = finder.findRequiredView(source, 2131427906, "method 'onClick'");
    view.setOnClickListener(
      new SettingClickListener4(this,target)
    );
  }

  @Override public void unbind(SettingActivity target) {
    target.mTvTitle = null;
    target.mViewAbout = null;
    target.mTvCacheNum = null;
    target.mViewCache = null;
    target.mViewLogin = null;
    target.mTvLogin = null;
  }
}
