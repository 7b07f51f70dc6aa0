/*
 * Butter Knife binding for AboutUsActivity. bind looks up each view by resource id in source and
 * casts it into the activity's matching field. For the five clickable ids it also attaches a
 * debouncing click listener that forwards to target.onClick. unbind sets the seven fields back to
 * null. The quoted description strings only appear in Butter Knife's error messages when a view is
 * missing or has the wrong type.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalneno.youbao.R;

// Generated code from Butter Knife. Do not modify!
public class AboutUsActivity$$ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override public void bind(Finder finder, final AboutUsActivity target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so every id bound here must exist in
    // the inflated layout before bind is called.
    view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tvVersion, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.layout_update, "field 'viewUpdate' and method 'onClick'");
    target.viewUpdate = finder.castView(view, R.id.layout_update, "field 'viewUpdate'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable it
    // posts to the view has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHezuo, "field 'tvHezuo'");
    target.tvHezuo = finder.castView(view, R.id.tvHezuo, "field 'tvHezuo'");
    view = finder.findRequiredView(source, R.id.rlHezuo, "field 'viewHezuo'");
    target.viewHezuo = finder.castView(view, R.id.rlHezuo, "field 'viewHezuo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_useragreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_useragreement, "field 'tvUserAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacyAgreement' and method 'onClick'");
    target.tvPrivacyAgreement = finder.castView(view, R.id.tv_privacy, "field 'tvPrivacyAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // iv_back and btn_phone get only listeners and no field assignment, because the activity
    // declares no field for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners, which still capture target, stay set on the
   * views.
   */
  @Override public void unbind(AboutUsActivity target) {
    target.tvVersion = null;
    target.viewUpdate = null;
    target.tvHezuo = null;
    target.viewHezuo = null;
    target.tvTitle = null;
    target.tvUserAgreement = null;
    target.tvPrivacyAgreement = null;
  }
}
