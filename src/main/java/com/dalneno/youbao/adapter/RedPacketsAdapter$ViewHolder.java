/*
 * Holds one red packet row's views, bound by ButterKnife, together with a final reference to the
 * adapter that created the holder.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class RedPacketsAdapter$ViewHolder {
  @Bind(R.id.checkbox) CheckBox checkbox;
  @Bind(R.id.tv_coin) TextView tvCoin;
  @Bind(R.id.tv_coin_unit) TextView tvCoinUnit;
  @Bind(R.id.tv_desc) TextView tvDesc;
  @Bind(R.id.layout_view_redpackets) RelativeLayout layoutViewRedpackets;
  @Bind(R.id.tv_name) TextView tvName;
  @Bind(R.id.tv_starttime) TextView tvStarttime;
  @Bind(R.id.tv_endtime) TextView tvEndtime;
  @Bind(R.id.tv_limit_desc) TextView tvLimitDesc;
  @Bind(R.id.iv_expried) ImageView ivExpried;
  @Bind(R.id.layout_redpackets) View layoutRedpackets;

  final RedPacketsAdapter adapter;

  /**
   * The adapter is stored before binding. The view must be an inflated row whose ids match every
   * annotation, or binding fails.
   */
  RedPacketsAdapter$ViewHolder(RedPacketsAdapter adapter,View view) {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }
}
