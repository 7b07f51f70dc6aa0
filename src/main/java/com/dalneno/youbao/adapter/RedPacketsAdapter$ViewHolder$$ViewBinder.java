/*
 * Binder for RedPacketsAdapter$ViewHolder. bind finds eleven required views by id in the source:
 * ten are cast to the holder's declared widget types, and layoutRedpackets is stored as a plain
 * View. unbind sets all eleven fields to null.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class RedPacketsAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<RedPacketsAdapter$ViewHolder> {
  /**
   * An id missing from the row layout, or a view whose class does not match its field, makes
   * binding fail with an error that quotes the field name. The layout and the holder must
   * therefore change together.
   */
  @Override public void bind(ButterKnife.Finder finder, final RedPacketsAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.tv_coin_unit, "field 'tvCoinUnit'");
    target.tvCoinUnit = finder.castView(view, R.id.tv_coin_unit, "field 'tvCoinUnit'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.layout_view_redpackets, "field 'layoutViewRedpackets'");
    target.layoutViewRedpackets = finder.castView(view, R.id.layout_view_redpackets, "field 'layoutViewRedpackets'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.tv_limit_desc, "field 'tvLimitDesc'");
    target.tvLimitDesc = finder.castView(view, R.id.tv_limit_desc, "field 'tvLimitDesc'");
    view = finder.findRequiredView(source, R.id.iv_expried, "field 'ivExpried'");
    target.ivExpried = finder.castView(view, R.id.iv_expried, "field 'ivExpried'");
    view = finder.findRequiredView(source, R.id.layout_redpackets, "field 'layoutRedpackets'");
    // No cast is needed because the field is declared as View, so a view of any class with this id
    // is accepted.
    target.layoutRedpackets = view;
  }

  /**
   * Sets every field assigned in bind back to null, releasing the holder's references to the row's
   * views.
   */
  @Override public void unbind(RedPacketsAdapter$ViewHolder target) {
    target.checkbox = null;
    target.tvCoin = null;
    target.tvCoinUnit = null;
    target.tvDesc = null;
    target.layoutViewRedpackets = null;
    target.tvName = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvLimitDesc = null;
    target.ivExpried = null;
    target.layoutRedpackets = null;
  }
}
