/*
 * Holds the views of one promotion ticket row; ButterKnife.bind looks up
 * ThemeTicketsAdapter$ViewHolder$$ViewBinder by name and assigns each @Bind field from the row
 * view passed in.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalneno.youbao.R;

import butterknife.Bind;
import butterknife.ButterKnife;

class ThemeTicketsAdapter$ViewHolder {

	@Bind(R.id.checkbox)
	CheckBox checkbox;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_starttime)
	TextView tvStarttime;
	@Bind(R.id.tv_endtime)
	TextView tvEndtime;
	@Bind(R.id.tv_limit_desc)
	TextView tvLimitDesc;
	@Bind(R.id.iv_expried)
	ImageView ivExpried;
	@Bind(R.id.layout_themetickets)
	RelativeLayout layoutThemetickets;
	@Bind(R.id.iv_theme_tickets)
	ImageView ivThemeTickets;
	
	
	/**
	 * The view must be the inflated item_themetickets row, since every bound id is required.
	 */
	ThemeTicketsAdapter$ViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
