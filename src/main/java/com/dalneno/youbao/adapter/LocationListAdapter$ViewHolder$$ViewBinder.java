/*
 * bind fills LocationListAdapter$ViewHolder.tvLocationName with the row's tv_location_name
 * TextView and fails if that id is missing; unbind sets the field back to null.
 */
package com.dalneno.youbao.adapter;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class LocationListAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<LocationListAdapter$ViewHolder> {
  public void bind(ButterKnife.Finder finder, final LocationListAdapter$ViewHolder target, Object source) {
    target.tvLocationName = finder.castView(finder.findRequiredView(source, R.id.tv_location_name, "field 'tvLocationName'"), R.id.tv_location_name, "field 'tvLocationName'");
  }

  public void unbind(LocationListAdapter$ViewHolder target) {
    target.tvLocationName = null;
  }
}
