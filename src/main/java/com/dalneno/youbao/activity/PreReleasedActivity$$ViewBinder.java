/*
 * Binds PreReleasedActivity's nine view fields to the inflated layout and routes three clickable
 * views to its onClick. Each field is found by integer id in source, cast to the field's declared
 * type and stored. A missing id or a wrong type stops binding with the quoted description. unbind
 * clears the nine fields but not the listeners, so after it the fields read as null while the
 * views can still deliver clicks.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PreReleasedActivity$$ViewBinder implements ViewBinder<PreReleasedActivity> {
  @Override public void bind(final Finder finder, final PreReleasedActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131427918, "field 'viewLoading'");
    target.viewLoading = finder.castView(view, 2131427918, "field 'viewLoading'");
    view = finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'");
    target.viewNeterrorSetting = finder.castView(view, 2131427927, "field 'viewNeterrorSetting'");
    // ptrPreReleased is cast to the pull-to-refresh list type; the activity later reaches the
    // inner ListView through it to add footers.
    view = finder.findRequiredView(source, 2131427832, "field 'ptrPreReleased'");
    target.ptrPreReleased = finder.castView(view, 2131427832, "field 'ptrPreReleased'");
    view = finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'");
    target.tvErrorCode = finder.castView(view, 2131427928, "field 'tvErrorCode'");
    view = finder.findRequiredView(source, 2131427911, "field 'ivPost'");
    target.ivPost = finder.castView(view, 2131427911, "field 'ivPost'");
    view = finder.findRequiredView(source, 2131427477, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, 2131427477, "field 'tvDesc'");
    // btnGo is the only bound field that also gets a listener; the back and reload views below get
    // listeners but no field.
    view = finder.findRequiredView(source, 2131427912, "field 'btnGo' and method 'onClick'");
    target.btnGo = finder.castView(view, 2131427912, "field 'btnGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131427910, "field 'layoutNothing'");
    target.layoutNothing = finder.castView(view, 2131427910, "field 'layoutNothing'");
    // These two views are needed only for clicks, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, 2131427906, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131427929, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in bind still hold target after this; only the field references are dropped.
   */
  @Override public void unbind(PreReleasedActivity target) {
    target.tvTitle = null;
    target.viewLoading = null;
    target.viewNeterrorSetting = null;
    target.ptrPreReleased = null;
    target.tvErrorCode = null;
    target.ivPost = null;
    target.tvDesc = null;
    target.btnGo = null;
    target.layoutNothing = null;
  }
}
