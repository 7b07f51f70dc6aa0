package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuobaoRedPacketsSecondClickListener extends DebouncingOnClickListener {
  final DuobaoRedPacketsActivity$$ViewBinder binder;
  final DuobaoRedPacketsActivity activity;

  DuobaoRedPacketsSecondClickListener(DuobaoRedPacketsActivity$$ViewBinder paramDuobaoRedPacketsActivity$$ViewBinder, DuobaoRedPacketsActivity paramDuobaoRedPacketsActivity)
  {
    this.binder = paramDuobaoRedPacketsActivity$$ViewBinder;
    this.activity = paramDuobaoRedPacketsActivity;
  }

  @Override
  public void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
