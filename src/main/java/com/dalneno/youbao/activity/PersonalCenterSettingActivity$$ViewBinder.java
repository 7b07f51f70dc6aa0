/*
 * Connects PersonalCenterSettingActivity's view fields and its click handler to the inflated
 * layout. bind looks up each view by its integer id in source, casts it to the field's declared
 * type and stores it in the field. Four of those views get a listener that forwards to
 * target.onClick, and so does one more view that has no field. unbind later clears all seventeen
 * fields but leaves the listeners on the views. bind must run after the layout exists, and the
 * fields are usable only between the two calls.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalCenterSettingActivity$$ViewBinder implements ViewBinder<PersonalCenterSettingActivity> {
  /**
   * target and finder are final because the anonymous listeners below capture them; every lookup
   * reuses the one view variable.
   */
  @Override public void bind(final Finder finder, final PersonalCenterSettingActivity target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted description if the layout lacks this id, so a
    // removed or renamed view fails here at startup rather than later as a null field.
    view = finder.findRequiredView(source, 2131427906, "field 'mIvBack' and method 'onClick'");
    // castView converts to whatever type the field is declared with, so a field whose declared
    // type differs from the real widget fails here with the same description.
    target.mIvBack = finder.castView(view, 2131427906, "field 'mIvBack'");
    // DebouncingOnClickListener ignores a tap that arrives before it re-enables itself, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131427523, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131427523, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131427481, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, 2131427481, "field 'mIvAvatar'");
    // The avatar row and the nickname row share the same onClick as back; the target's switch on
    // the view id decides what happens.
    view = finder.findRequiredView(source, 2131427479, "field 'mViewAvatar' and method 'onClick'");
    target.mViewAvatar = finder.castView(view, 2131427479, "field 'mViewAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131427485, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, 2131427485, "field 'mTvNickname'");
    view = finder.findRequiredView(source, 2131427482, "field 'mViewNickname' and method 'onClick'");
    target.mViewNickname = finder.castView(view, 2131427482, "field 'mViewNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131427599, "field 'mIvMenu'");
    target.mIvMenu = finder.castView(view, 2131427599, "field 'mIvMenu'");
    view = finder.findRequiredView(source, 2131427600, "field 'mTvMenu'");
    target.mTvMenu = finder.castView(view, 2131427600, "field 'mTvMenu'");
    view = finder.findRequiredView(source, 2131427480, "field 'mIvLabelAvatar'");
    target.mIvLabelAvatar = finder.castView(view, 2131427480, "field 'mIvLabelAvatar'");
    view = finder.findRequiredView(source, 2131427483, "field 'mTvLabelNickname'");
    target.mTvLabelNickname = finder.castView(view, 2131427483, "field 'mTvLabelNickname'");
    view = finder.findRequiredView(source, 2131427918, "field 'mViewLoading'");
    target.mViewLoading = finder.castView(view, 2131427918, "field 'mViewLoading'");
    view = finder.findRequiredView(source, 2131427929, "field 'mBtnReload' and method 'onClick'");
    target.mBtnReload = finder.castView(view, 2131427929, "field 'mBtnReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131427927, "field 'mViewNeterrorSetting'");
    target.mViewNeterrorSetting = finder.castView(view, 2131427927, "field 'mViewNeterrorSetting'");
    view = finder.findRequiredView(source, 2131427487, "field 'tvLabelId'");
    target.tvLabelId = finder.castView(view, 2131427487, "field 'tvLabelId'");
    view = finder.findRequiredView(source, 2131427488, "field 'tvId'");
    target.tvId = finder.castView(view, 2131427488, "field 'tvId'");
    view = finder.findRequiredView(source, 2131427490, "field 'tvLabelTele'");
    target.tvLabelTele = finder.castView(view, 2131427490, "field 'tvLabelTele'");
    view = finder.findRequiredView(source, 2131427491, "field 'tvTele'");
    target.tvTele = finder.castView(view, 2131427491, "field 'tvTele'");
    // This view gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131427489, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops only the field references; the listeners set in bind stay attached and still hold target
   * while the views exist.
   */
  @Override public void unbind(PersonalCenterSettingActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mViewAvatar = null;
    target.mTvNickname = null;
    target.mViewNickname = null;
    target.mIvMenu = null;
    target.mTvMenu = null;
    target.mIvLabelAvatar = null;
    target.mTvLabelNickname = null;
    target.mViewLoading = null;
    target.mBtnReload = null;
    target.mViewNeterrorSetting = null;
    target.tvLabelId = null;
    target.tvId = null;
    target.tvLabelTele = null;
    target.tvTele = null;
  }
}
