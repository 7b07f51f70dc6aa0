/*
 * Holds one cart row's views, the CartItem drawn in it and the NumberPicker that changes its
 * purchase count. The constructor binds the annotated views, and CartGoodsAdapter sets the other
 * two fields while drawing the row.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.push2.NumberPicker;

class CartGoodsAdapter$ViewHolder {
	@Bind(R.id.ckb_radius) CheckBox ckbRadius;
	@Bind(R.id.iv_goodsIcon) ImageView ivGoodsIcon;
	@Bind(R.id.tv_goodsName) TextView tvGoodsName;
	@Bind(R.id.tv_goodsNumDesc) TextView tvGoodsNumDesc;
	@Bind(R.id.btn_minus) ImageView ivMinus;
	@Bind(R.id.et_num) EditText etNum;
	@Bind(R.id.btn_add) ImageView ivAdd;
	@Bind(R.id.btn_i_need_all) TextView btnINeedAll;
	@Bind(R.id.iv_ten_label) ImageView ivTenLabel;
	/**
	 * Kept with the row so the minus, add and buy-all handlers reach the picker that is bound to
	 * this row's count field.
	 */
	NumberPicker actionHelper;
	CartItem goods;
	CartGoodsAdapter$ViewHolder(View view) {
		ButterKnife.bind(this,view);
	}
}
