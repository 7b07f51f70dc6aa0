/*
 * Wires DuoBaoRecordActivity's tab header, pager and title fields, and sends clicks on the title
 * and one other view to the activity's onClick(View). bind finds each required view by id and
 * casts it into its field. unbind nulls the three fields.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class DuoBaoRecordActivity$$ViewBinder implements ButterKnife.ViewBinder<DuoBaoRecordActivity> {
  @Override public void bind(final Finder finder, final DuoBaoRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427447, "field 'mTlHeader'");
    target.mTlHeader = finder.castView(view, 2131427447, "field 'mTlHeader'");
    view = finder.findRequiredView(source, 2131427448, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, 2131427448, "field 'mVpContent'");
    // The title is both a field and a click source, so one lookup serves both and the description
    // names both.
    view = finder.findRequiredView(source, 2131427523, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = finder.castView(view, 2131427523, "field 'mTvTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427906, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the three fields; the click listeners stay on their views.
   */
  @Override public void unbind(DuoBaoRecordActivity target) {
    target.mTlHeader = null;
    target.mVpContent = null;
    target.mTvTitle = null;
  }
}
