/*
 * bind fills LocationAdapter$ViewHolder.tvLocationName with the row's tv_location_name TextView
 * and fails if that id is missing; unbind clears the field again.
 */
package com.dalneno.youbao.adapter;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class LocationAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<LocationAdapter$ViewHolder> {
  public void bind(ButterKnife.Finder finder, final LocationAdapter$ViewHolder target, Object source) {
    target.tvLocationName = finder.castView(finder.findRequiredView(source, R.id.tv_location_name, "field 'tvLocationName'"), R.id.tv_location_name, "field 'tvLocationName'");
  }

  public void unbind(LocationAdapter$ViewHolder target) {
    target.tvLocationName = null;
  }
}
