/*
 * Binds GoodsDetailActivity's views and clicks: bind looks up each required view by resource id in
 * the source, casts it to the matching field's type and stores it on the target, then attaches a
 * debouncing click listener to each of seven views that forwards to the activity's onMainClick.
 * The activity's fields are only usable after bind has run. unbind nulls the eleven view fields
 * but does not remove the click listeners from the views.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class GoodsDetailActivity$$ViewBinder implements ButterKnife.ViewBinder<GoodsDetailActivity> {
  /**
   * findRequiredView fails when a view with the id is missing, and its quoted text names the field
   * or method in that failure. So every listed id must exist in the layout that is inflated.
   */
  @Override public void bind(final Finder finder, final GoodsDetailActivity target, Object source) {
    View view;
    // Each field takes two steps. The lookup returns a plain View, and castView then converts it
    // to the field's declared type, such as TextView or PullToRefreshListView.
    view = finder.findRequiredView(source, 2131427523, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131427523, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131427918, "field 'viewLoading'");
    target.viewLoading = finder.castView(view, 2131427918, "field 'viewLoading'");
    view = finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'");
    target.viewNeterrorSetting = finder.castView(view, 2131427927, "field 'viewNeterrorSetting'");
    view = finder.findRequiredView(source, 2131427761, "field 'ptrGoodsDetail'");
    target.ptrGoodsDetail = finder.castView(view, 2131427761, "field 'ptrGoodsDetail'");
    view = finder.findRequiredView(source, 2131427762, "field 'bottomBetting'");
    target.bottomBetting = finder.castView(view, 2131427762, "field 'bottomBetting'");
    view = finder.findRequiredView(source, 2131427767, "field 'bottomAfterBet'");
    target.bottomAfterBet = finder.castView(view, 2131427767, "field 'bottomAfterBet'");
    view = finder.findRequiredView(source, 2131427759, "field 'layoutGoodDetail'");
    target.layoutGoodDetail = finder.castView(view, 2131427759, "field 'layoutGoodDetail'");
    view = finder.findRequiredView(source, 2131427764, "field 'tvTipPop'");
    target.tvTipPop = finder.castView(view, 2131427764, "field 'tvTipPop'");
    view = finder.findRequiredView(source, 2131427460, "field 'layoutGoodsDetailRoot'");
    target.layoutGoodsDetailRoot = finder.castView(view, 2131427460, "field 'layoutGoodsDetailRoot'");
    view = finder.findRequiredView(source, 2131427769, "field 'bottomGoodsUncarry'");
    target.bottomGoodsUncarry = finder.castView(view, 2131427769, "field 'bottomGoodsUncarry'");
    view = finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'");
    target.tvErrorCode = finder.castView(view, 2131427928, "field 'tvErrorCode'");
    // The same View variable is reused for the click bindings. Each of these views gets its own
    // listener instance, but all of them call the single onMainClick, which tells the views apart
    // by id.
    view = finder.findRequiredView(source, 2131427906, "method 'onMainClick'");
    // DebouncingOnClickListener shares one enabled flag across every such listener and turns it
    // back on only after a post to the main thread, so a second tap arriving before then is
    // dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onMainClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427763, "method 'onMainClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onMainClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427766, "method 'onMainClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onMainClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427765, "method 'onMainClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onMainClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427768, "method 'onMainClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onMainClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427929, "method 'onMainClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onMainClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427600, "method 'onMainClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onMainClick(v);
        }
      });
  }

  /**
   * Only the field references are cleared here. The listeners set in bind stay on the views and
   * still hold the target.
   */
  @Override public void unbind(GoodsDetailActivity target) {
    target.tvTitle = null;
    target.viewLoading = null;
    target.viewNeterrorSetting = null;
    target.ptrGoodsDetail = null;
    target.bottomBetting = null;
    target.bottomAfterBet = null;
    target.layoutGoodDetail = null;
    target.tvTipPop = null;
    target.layoutGoodsDetailRoot = null;
    target.bottomGoodsUncarry = null;
    target.tvErrorCode = null;
  }
}
