/*
 * Binds UserFeedAcivity's tab header, pager and title fields through ButterKnife's Finder,
 * attaches the back-click listener, and nulls the three fields on unbind.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserFeedAcivity$$ViewBinder implements ViewBinder<UserFeedAcivity> {
  @Override
  public void bind(Finder finder, final UserFeedAcivity target, Object source) {
    View view;
    // findRequiredView throws when the view is absent, so activity_record must contain every view
    // bound here.
    view = finder.findRequiredView(source, 2131427447, "field 'mTlHeader'");
    target.mTlHeader = finder.castView(view, 2131427447, "field 'mTlHeader'");
    view = finder.findRequiredView(source, 2131427448, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, 2131427448, "field 'mVpContent'");
    view = finder.findRequiredView(source, 2131427523, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131427523, "field 'mTvTitle'");
    // The back view is not stored in a field; it only receives a UserFeedClickListener holding
    // this binder and the target.
    view = finder.findRequiredView(source, 2131427906, "method 'onClick'");
    view.setOnClickListener(new UserFeedClickListener(this, target));
  }

  @Override
  public void unbind(UserFeedAcivity target) {
    // Only the fields are cleared here; the click listener set in bind stays on its view.
    target.mTlHeader = null;
    target.mVpContent = null;
    target.mTvTitle = null;
  }
}
