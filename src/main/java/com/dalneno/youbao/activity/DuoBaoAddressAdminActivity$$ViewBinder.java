/*
 * Connects the address-management screen's layout to its fields and click handlers. bind looks up
 * each view by id in source, casts it to the field's declared type and stores it on the target.
 * Five views get a click listener, and four of those are also kept in fields. unbind clears the
 * fifteen view fields so the activity no longer holds the views, while the listeners stay on the
 * views.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalneno.youbao.R;

public class DuoBaoAddressAdminActivity$$ViewBinder implements ButterKnife.ViewBinder<DuoBaoAddressAdminActivity> {
  /**
   * findRequiredView throws, using the quoted description, when the id is absent from the layout,
   * and castView throws when the view is not of the field's type. A layout change that drops or
   * retypes one of these ids therefore fails here, at bind time, rather than later as a null
   * field.
   */
  @Override public void bind(final Finder finder, final DuoBaoAddressAdminActivity target, Object source) {
    View view;
    // The local view is reused for each id that needs both a field and a listener, so every such
    // id is looked up only once.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks on debounced views until the current
    // click's re-enable has been posted and run on the main thread, so a fast double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivMenu = finder.castView(finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'"), R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = finder.castView(view, R.id.tv_menu, "field 'tvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressSmallTitle = finder.castView(finder.findRequiredView(source, R.id.progress_small_title, "field 'progressSmallTitle'"), R.id.progress_small_title, "field 'progressSmallTitle'");
    target.viewLoading = finder.castView(finder.findRequiredView(source, R.id.view_loading, "field 'viewLoading'"), R.id.view_loading, "field 'viewLoading'");
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewNeterrorSetting = finder.castView(finder.findRequiredView(source, R.id.view_neterror_setting, "field 'viewNeterrorSetting'"), R.id.view_neterror_setting, "field 'viewNeterrorSetting'");
    target.ptrAddressAdmin = finder.castView(finder.findRequiredView(source, R.id.ptr_address_admin, "field 'ptrAddressAdmin'"), R.id.ptr_address_admin, "field 'ptrAddressAdmin'");
    target.tvErrorCode = finder.castView(finder.findRequiredView(source, R.id.tv_error_code, "field 'tvErrorCode'"), R.id.tv_error_code, "field 'tvErrorCode'");
    target.layoutAddressBottom = finder.castView(finder.findRequiredView(source, R.id.layout_address_bottom, "field 'layoutAddressBottom'"), R.id.layout_address_bottom, "field 'layoutAddressBottom'");
    target.ivPost = finder.castView(finder.findRequiredView(source, R.id.iv_post, "field 'ivPost'"), R.id.iv_post, "field 'ivPost'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onClick'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
    // btn_go is sent to the no-argument onClick overload. The other four listeners pass the
    // clicked view to onClick(View), which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutNothing = finder.castView(finder.findRequiredView(source, R.id.layout_nothing, "field 'layoutNothing'"), R.id.layout_nothing, "field 'layoutNothing'");
    // btn_address_add has no field on the activity, so it is looked up only to attach the listener
    // and is not cleared in unbind.
    view = finder.findRequiredView(source, R.id.btn_address_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached and keep a reference to
   * target for as long as the views themselves live.
   */
  @Override public void unbind(DuoBaoAddressAdminActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.progressSmallTitle = null;
    target.viewLoading = null;
    target.btnReload = null;
    target.viewNeterrorSetting = null;
    target.ptrAddressAdmin = null;
    target.tvErrorCode = null;
    target.layoutAddressBottom = null;
    target.ivPost = null;
    target.tvDesc = null;
    target.btnGo = null;
    target.layoutNothing = null;
  }
}
