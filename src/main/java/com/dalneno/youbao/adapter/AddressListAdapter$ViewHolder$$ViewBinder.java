/*
 * Connects AddressListAdapter$ViewHolder to an address row through ButterKnife's ViewBinder
 * interface. bind looks up each of the five views by resource id in the source, then casts it into
 * the holder field of the matching type. The quoted field names only label that field in the error
 * raised when a view is absent or of the wrong type. unbind sets the same fields back to null.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddressListAdapter$ViewHolder$$ViewBinder implements ViewBinder<AddressListAdapter$ViewHolder> {
  @Override public void bind(final Finder finder, final AddressListAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427547, "field 'tvReceiver'");
    target.tvReceiver = finder.castView(view, 2131427547, "field 'tvReceiver'");
    view = finder.findRequiredView(source, 2131427548, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, 2131427548, "field 'tvTelephone'");
    view = finder.findRequiredView(source, 2131427549, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, 2131427549, "field 'tvDetail'");
    view = finder.findRequiredView(source, 2131427545, "field 'layoutAddress'");
    target.layoutAddress = finder.castView(view, 2131427545, "field 'layoutAddress'");
    view = finder.findRequiredView(source, 2131427546, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, 2131427546, "field 'btnEdit'");
  }

  /**
   * Clears exactly the five fields bind sets, so a view added to one method needs the same change
   * in the other.
   */
  @Override public void unbind(AddressListAdapter$ViewHolder target) {
    target.tvReceiver = null;
    target.tvTelephone = null;
    target.tvDetail = null;
    target.layoutAddress = null;
    target.btnEdit = null;
  }
}
