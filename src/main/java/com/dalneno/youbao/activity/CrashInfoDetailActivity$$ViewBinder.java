/*
 * Connects CrashInfoDetailActivity to its layout. bind looks up the title and content text views
 * by id and stores them in the activity's fields, then wires the back action view to the
 * activity's no-argument onClick through a debounced listener. unbind clears only the two fields.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalneno.youbao.R;

public class CrashInfoDetailActivity$$ViewBinder<T extends CrashInfoDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error ButterKnife raises when a
    // required id is not found in source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.base_back_action, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
