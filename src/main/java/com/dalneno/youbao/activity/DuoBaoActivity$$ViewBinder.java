/*
 * Connects DuoBaoActivity to its layout. bind looks up twelve views by id, casts nine of them into
 * the activity's fields, and attaches debounced click listeners to seven. Every listener forwards
 * the clicked view to the single onClick(View), so the activity tells the sources apart by id.
 * unbind nulls the nine fields but leaves the listeners on their views.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalneno.youbao.R;

public class DuoBaoActivity$$ViewBinder<T extends DuoBaoActivity> implements ViewBinder<T> {
  /**
   * Each lookup throws if its id is absent from source, naming the field or method in the message.
   * A layout missing any of these ids therefore fails when bind runs, not at first use.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_top, "field 'vpTop'");
    target.vpTop = finder.castView(view, R.id.vp_top, "field 'vpTop'");
    view = finder.findRequiredView(source, R.id.tl_bottom, "field 'tlBottom'");
    target.tlBottom = finder.castView(view, R.id.tl_bottom, "field 'tlBottom'");
    view = finder.findRequiredView(source, R.id.tv_pop_title, "field 'mTvPopTitle'");
    target.mTvPopTitle = finder.castView(view, R.id.tv_pop_title, "field 'mTvPopTitle'");
    view = finder.findRequiredView(source, R.id.tv_pop_content, "field 'mTvPopContent'");
    target.mTvPopContent = finder.castView(view, R.id.tv_pop_content, "field 'mTvPopContent'");
    view = finder.findRequiredView(source, R.id.tv_left_action, "field 'mTvLeftAction' and method 'onClick'");
    // The same view both fills the field and receives the listener, which passes the clicked view
    // p0 through so onClick can switch on its id.
    target.mTvLeftAction = finder.castView(view, R.id.tv_left_action, "field 'mTvLeftAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right_action, "field 'mTvRightAction' and method 'onClick'");
    target.mTvRightAction = finder.castView(view, R.id.tv_right_action, "field 'mTvRightAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_pop, "field 'mRlPop' and method 'onClick'");
    // Clicks on the popup container reach onClick, which has no case for rl_pop, so they have no
    // effect beyond being handled there.
    target.mRlPop = finder.castView(view, R.id.rl_pop, "field 'mRlPop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootview'");
    target.mRootview = finder.castView(view, R.id.root_view, "field 'mRootview'");
    view = finder.findRequiredView(source, R.id.layout_pop_redpackets, "field 'layoutPopRedpackets' and method 'onClick'");
    // The red-packet popup layout, like rl_pop, is clickable but has no matching case in onClick.
    target.layoutPopRedpackets = finder.castView(view, R.id.layout_pop_redpackets, "field 'layoutPopRedpackets'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    // toLottery, toDetail and goRedpackets get listeners only; no field keeps a reference to them.
    view = finder.findRequiredView(source, R.id.toLottery, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.toDetail, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.goRedpackets, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views and still
   * reference target.
   */
  @Override public void unbind(T target) {
    target.vpTop = null;
    target.tlBottom = null;
    target.mTvPopTitle = null;
    target.mTvPopContent = null;
    target.mTvLeftAction = null;
    target.mTvRightAction = null;
    target.mRlPop = null;
    target.mRootview = null;
    target.layoutPopRedpackets = null;
  }
}
