package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuobaoCateFirstClickListener extends DebouncingOnClickListener {
  final DuobaoCateActivity$$ViewBinder binder;
  final DuobaoCateActivity activity;

  DuobaoCateFirstClickListener(DuobaoCateActivity$$ViewBinder paramDuobaoCateActivity$$ViewBinder, DuobaoCateActivity paramDuobaoCateActivity)
  {
    this.binder = paramDuobaoCateActivity$$ViewBinder;
    this.activity = paramDuobaoCateActivity;
  }

  @Override
  public void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
