package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoRecordFirstClickListener extends DebouncingOnClickListener {
  final DuoBaoRecordActivity$$ViewBinder binder;
  final DuoBaoRecordActivity activity;

  DuoBaoRecordFirstClickListener(DuoBaoRecordActivity$$ViewBinder paramDuoBaoRecordActivity$$ViewBinder, DuoBaoRecordActivity paramDuoBaoRecordActivity)
  {
    this.binder = paramDuoBaoRecordActivity$$ViewBinder;
    this.activity = paramDuoBaoRecordActivity;
  }

  @Override
  public void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
