/*
 * Holds the views of one record row plus the owning adapter, and wires the row so its clicks go
 * back to that adapter.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class DuoBaoRecordAdapter$ViewHolder {
    @Bind(R.id.iv_goods_icon)
	ImageView ivGoodsIcon;
    @Bind(R.id.tv_goods_name)
	TextView tvGoodsName;
    @Bind(R.id.tv_duobao_record_period)
	TextView tvDuobaoRecordPeriod;
    @Bind(R.id.tv_duobao_record_my_participate)
	TextView tvDuobaoRecordMyParticipate;
    @Bind(R.id.btn_duobao_record_my_mycodes)
	TextView btnDuobaoRecordMyMycodes;
    @Bind(R.id.tv_duobao_record_neededall)
	TextView tvDuobaoRecordNeededall;
    @Bind(R.id.tv_duobao_record_neededelse)
	TextView tvDuobaoRecordNeededelse;
    @Bind(R.id.progress_duobao_record)
	ProgressBar progressDuobaoRecord;
    @Bind(R.id.btn_duobao_record_append_bid)
	Button btnDuobaoRecordAppend;
    @Bind(R.id.layout_duobao_record_watting)
	RelativeLayout layoutDuobaoRecordStateWatting;
    @Bind(R.id.tv_duobao_record_by_again_a)
	TextView btnByAgainA;
    @Bind(R.id.btn_duobao_record_buy_again)
	TextView btnByAgainB;
    @Bind(R.id.tv_duobao_record_lucky_username)
	TextView tvDuobaoRecordLuckyUsername;
    @Bind(R.id.tv_duobao_record_lucky_participate)
	TextView tvDuobaoRecordLuckyParticipate;
    @Bind(R.id.layout_duobao_record_opened)
	View layoutDuobaoRecordStateOpened;
    @Bind(R.id.layout_duobao_record_betting)
	View layoutDuobaoRecordStateBetting;
    @Bind(R.id.iv_duobao_record_prized)
	ImageView ivPrizedMark;
    @Bind(R.id.layout_duobao_record_currentgoods)
	View layoutContentView;
	/**
	 * Kept so the adapter can recolor the whole row, for example for the viewed user's own win,
	 * and reset it on reuse.
	 */
	View itemView;
	@Bind(R.id.iv_goods_cate_flag)
	ImageView ivGoodsCateFlag;
	/**
	 * The adapter is the one OnClickListener for every clickable view in the row; it tells clicks
	 * apart by view id and reads the item from each view's tag.
	 */
	final DuoBaoRecordAdapter adapter;
	
	DuoBaoRecordAdapter$ViewHolder(DuoBaoRecordAdapter adapter, View view){
		this.adapter = adapter;
		// Binding must come first, because the listener calls below dereference these fields and
		// would throw on nulls otherwise.
		ButterKnife.bind(this, view);
		itemView = view;

		// Only these six views get the listener; the progress bar, icons and other labels take no
		// clicks through the adapter.
		layoutContentView.setOnClickListener(adapter);
		btnDuobaoRecordAppend.setOnClickListener(adapter);
		btnDuobaoRecordMyMycodes.setOnClickListener(adapter);
		btnByAgainA.setOnClickListener(adapter);
		btnByAgainB.setOnClickListener(adapter);
		tvDuobaoRecordLuckyUsername.setOnClickListener(adapter);
	}
	
}
