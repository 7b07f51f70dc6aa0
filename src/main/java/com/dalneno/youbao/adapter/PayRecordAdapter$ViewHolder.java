/*
 * Holds the four text views of a paid-record row: goods name, count, period and bid number.
 * ButterKnife binds them in the constructor.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

/**
 * 支付记录的ViewHolder
 */

class PayRecordAdapter$ViewHolder {
	@Bind(R.id.newest_open_new_gv_goods_name) TextView mTvGoodsName;
	@Bind(R.id.bidAvailable) TextView mTvNumDesc;
	@Bind(R.id.nPeriod) TextView mTvPeriod;
	@Bind(R.id.tv_commodity_bid_num) TextView mTvBidNum;

	PayRecordAdapter$ViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
