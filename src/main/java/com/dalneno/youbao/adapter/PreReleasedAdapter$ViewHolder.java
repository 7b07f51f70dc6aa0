/*
 * Holds the eight views of one pre-released row; the constructor hands the holder and the row view
 * to ButterKnife, which fills the annotated fields.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class PreReleasedAdapter$ViewHolder {
  @Bind(R.id.tv_lottery_period_num) TextView tvLotteryPeriodNum;
  @Bind(R.id.tv_lottery_open_time) TextView tvLotteryOpenTime;
  @Bind(R.id.iv_lucky_userface) ImageView ivLuckyUserface;
  @Bind(R.id.tv_lucky_username) TextView tvLuckyUsername;
  @Bind(R.id.tv_lucky_ipinfo) TextView tvLuckyIpinfo;
  @Bind(R.id.tv_lucky_userid) TextView tvLuckyUserid;
  @Bind(R.id.tv_luckynum) TextView tvLuckynum;
  @Bind(R.id.tv_lucky_user_participate_num) TextView tvLuckyUserParticipateNum;

  /**
   * The view must be the inflated row, because binding fails when any annotated id is absent.
   */
  PreReleasedAdapter$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
