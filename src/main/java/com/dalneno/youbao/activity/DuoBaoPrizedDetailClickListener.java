package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DuoBaoPrizedDetailClickListener extends DebouncingOnClickListener {
  final DuoBaoPrizedDetailActivity$$ViewBinder binder;
  final DuoBaoPrizedDetailActivity activity;

  DuoBaoPrizedDetailClickListener(DuoBaoPrizedDetailActivity$$ViewBinder paramDuoBaoPrizedDetailActivity$$ViewBinder, DuoBaoPrizedDetailActivity paramDuoBaoPrizedDetailActivity)
  {
    this.binder = paramDuoBaoPrizedDetailActivity$$ViewBinder;
    this.activity = paramDuoBaoPrizedDetailActivity;
  }

  @Override
  public void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
