package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener2 extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;
  final AboutUsActivity activity;

  AboutUsClickListener2(AboutUsActivity$$ViewBinder paramAboutUsActivity$$ViewBinder, AboutUsActivity paramAboutUsActivity)
  {
    this.binder = paramAboutUsActivity$$ViewBinder;
    this.activity = paramAboutUsActivity;
  }

  @Override
  public void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
