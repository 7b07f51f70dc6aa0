/*
 * Holds the description and bid-count text views of one order-confirm row, bound by ButterKnife
 * when the holder is created.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class OrderConfirmAdapter$ViewHolder {
	@Bind(R.id.tv_commodity_desc) TextView mTvDesc;
	@Bind(R.id.tv_commodity_bid_num) TextView mTvBidNum;

	OrderConfirmAdapter$ViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
