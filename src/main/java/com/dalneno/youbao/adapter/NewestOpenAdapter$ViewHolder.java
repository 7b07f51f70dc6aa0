/*
 * Holds the views of one NewestOpenAdapter row, filled in by ButterKnife from the row's view. It
 * also records which layout the row was inflated for. It wires the opened-result area's clicks to
 * the owning adapter.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class NewestOpenAdapter$ViewHolder {
		@Bind(R.id.newest_open_new_gv_cate_flag) ImageView newestOpenCateFlag;//商品的标记
		@Bind(R.id.newest_open_new_gv_goods_icon) ImageView newestOpenGoodsIcon; //商品图片
		@Bind(R.id.newest_open_new_gv_goods_name) TextView newestOpenGoodsName; //商品名称
		@Bind(R.id.newest_open_new_tv_period_num) TextView newestOpenPeriodNum; //商品期号

		@Bind(R.id.newest_open_new_gv_obtainer) TextView newestOpenObtainer; //获奖者的名字
		@Bind(R.id.newest_open_new_gv_participants_num) TextView newestOpenParticipants; //人次
		@Bind(R.id.newest_open_new_gv_luckinum) TextView newestOpenLuckyNum; //幸运码

		@Bind(R.id.newest_open_new_tv_rewardTime) TextView newestOpenTime; //时间

		@Bind(R.id.newest_open_has_open_layout) View newestOpenHasOpenedDetailLayout; //获奖信息

		@Bind(R.id.newest_open_new_gv_count_down) TextView newestOpenCountDown;//倒计时显示
		/**
		 * Shown in place of the countdown when a countdown row has no positive expireTime.
		 */
		@Bind(R.id.newest_open_new_gv_wait_count_down) TextView newestOpenWaitTip;

		@Bind(R.id.newest_open_new_show_info_layout) View newestOpenCountDownInfoLayout; //使用倒计时显示布局

		@Bind(R.id.newest_open_new_tv_show_error_info) TextView newestOpenErrorInfoLayout; //错误说明布局
		@Bind(R.id.newest_open_new_show_normal_info_layout) View newestOpenInfoNormalLayout; //正常说明布局

		final NewestOpenAdapter adapter;
		/**
		 * Starts at 2. getView overwrites it with the adapter's current viewType and compares it
		 * on reuse, so a row built for another layout is not recycled.
		 */
		int viewType;

		public NewestOpenAdapter$ViewHolder(NewestOpenAdapter adapter , View itemView) {
				this.adapter = adapter;
				this.viewType = 2;

				ButterKnife.bind(this , itemView);

				// Clicks on the opened-result area go to NewestOpenAdapter.onClick, which reads
				// the Commodity that bindStatus stored in this view's tag.
				newestOpenHasOpenedDetailLayout.setOnClickListener(adapter);
		}
}
