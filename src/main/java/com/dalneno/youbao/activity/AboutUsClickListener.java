/*
 * Click listener that passes every click surviving ButterKnife's debounce to
 * AboutUsActivity.onClick with the clicked view, so the activity can branch on the view's id.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;

  final AboutUsActivity activity;

  AboutUsClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
        activity.onClick(view);
        }
}
