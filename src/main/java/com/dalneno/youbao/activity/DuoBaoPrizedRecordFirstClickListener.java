package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoPrizedRecordFirstClickListener extends DebouncingOnClickListener {
  final DuoBaoPrizedRecordActivity$$ViewBinder binder;
  final DuoBaoPrizedRecordActivity activity;

  DuoBaoPrizedRecordFirstClickListener(DuoBaoPrizedRecordActivity$$ViewBinder paramDuoBaoPrizedRecordActivity$$ViewBinder, DuoBaoPrizedRecordActivity paramDuoBaoPrizedRecordActivity)
  {
    this.binder = paramDuoBaoPrizedRecordActivity$$ViewBinder;
    this.activity = paramDuoBaoPrizedRecordActivity;
  }

  @Override
  public void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
