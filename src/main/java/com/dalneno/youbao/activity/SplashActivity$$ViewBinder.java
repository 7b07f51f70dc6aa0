/*
 * Binds SplashActivity's bottom layout and loading image to their fields through ButterKnife's
 * Finder, and nulls both fields on unbind so the views can be released.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * 启动页视图绑定
 */
public class SplashActivity$$ViewBinder implements ViewBinder<SplashActivity> {
  @Override
  public void bind(Finder finder, SplashActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the inflated layout, and castView fails if the
    // view's type does not match the field.
    view = finder.findRequiredView(source, 2131427506, "field 'layoutWelcomeBottom'");
    target.layoutWelcomeBottom = finder.castView(view, 2131427506, "field 'layoutWelcomeBottom'");
    view = finder.findRequiredView(source, 2131427505, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, 2131427505, "field 'ivLoading'");
  }

  @Override
  public void unbind(SplashActivity target) {
    target.layoutWelcomeBottom = null;
    target.ivLoading = null;
  }
}
