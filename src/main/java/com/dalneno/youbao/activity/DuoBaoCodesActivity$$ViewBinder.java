/*
 * Connects the purchase-codes screen's layout to its fields and click handlers. bind finds each of
 * seven views by id, casts it to its field type and stores it on the target. It then attaches
 * debouncing click listeners to iv_back and iv_menu, and both forward to onClick(View). unbind
 * clears the seven fields again.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalneno.youbao.R;

public class DuoBaoCodesActivity$$ViewBinder implements ButterKnife.ViewBinder<DuoBaoCodesActivity> {
  /**
   * A missing id or a view of the wrong type makes findRequiredView or castView throw with the
   * quoted field description, so layout mismatches show up as soon as the screen binds.
   */
  @Override public void bind(final Finder finder, final DuoBaoCodesActivity target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.layoutDuobaoDetailLoaderror = finder.castView(finder.findRequiredView(source, R.id.layout_duobao_detail_loaderror, "field 'layoutDuobaoDetailLoaderror'"), R.id.layout_duobao_detail_loaderror, "field 'layoutDuobaoDetailLoaderror'");
    target.tvDuobaoDetailGoodsname = finder.castView(finder.findRequiredView(source, R.id.tv_duobao_detail_goodsname, "field 'tvDuobaoDetailGoodsname'"), R.id.tv_duobao_detail_goodsname, "field 'tvDuobaoDetailGoodsname'");
    target.tvDuobaoDetailPeriodnum = finder.castView(finder.findRequiredView(source, R.id.tv_duobao_detail_periodnum, "field 'tvDuobaoDetailPeriodnum'"), R.id.tv_duobao_detail_periodnum, "field 'tvDuobaoDetailPeriodnum'");
    target.tvDuobaoDetailMyparticipate = finder.castView(finder.findRequiredView(source, R.id.tv_duobao_detail_myparticipate, "field 'tvDuobaoDetailMyparticipate'"), R.id.tv_duobao_detail_myparticipate, "field 'tvDuobaoDetailMyparticipate'");
    target.layoutDuobaoDetailPeriodinfo = finder.castView(finder.findRequiredView(source, R.id.layout_duobao_detail_periodinfo, "field 'layoutDuobaoDetailPeriodinfo'"), R.id.layout_duobao_detail_periodinfo, "field 'layoutDuobaoDetailPeriodinfo'");
    target.gridDuobaoDetail = finder.castView(finder.findRequiredView(source, R.id.grid_duobao_detail, "field 'gridDuobaoDetail'"), R.id.grid_duobao_detail, "field 'gridDuobaoDetail'");
    // iv_back and iv_menu are looked up only to attach their listeners and have no fields, which
    // is why unbind does not touch them. Their listeners stay attached after unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(DuoBaoCodesActivity target) {
    target.tvTitle = null;
    target.layoutDuobaoDetailLoaderror = null;
    target.tvDuobaoDetailGoodsname = null;
    target.tvDuobaoDetailPeriodnum = null;
    target.tvDuobaoDetailMyparticipate = null;
    target.layoutDuobaoDetailPeriodinfo = null;
    target.gridDuobaoDetail = null;
  }
}
