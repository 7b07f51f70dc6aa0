/*
 * Holds the three text views of one recharge record row, filled by ButterKnife when the
 * constructor binds the holder to the inflated row.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class RechargeRecordAdapter$ViewHolder {
  @Bind(R.id.tv_recharge_channel) TextView tvRechargeChannel;
  @Bind(R.id.tv_recharge_time) TextView tvRechargeTime;
  @Bind(R.id.tv_recharge_sum) TextView tvRechargeSum;

  RechargeRecordAdapter$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
