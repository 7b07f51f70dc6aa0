/*
 * Caches the child views of one item_feed row, found once by id when the row is inflated, so
 * FeedAdapter.getView can rebind recycled rows without calling findViewById again. The ids of the
 * name, avatar, content and button views must match those FeedAdapter.onClick tests.
 */
package com.dalneno.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalneno.feed.R;
import com.dalneno.feed.model.Feed;
import com.dalneno.feed.widget.CollapsibleTextView;
import com.dalneno.feed.widget.FillGridView;

class ViewHolder {
	LinearLayout container;
	ImageView avatar;
	TextView nameView;
	TextView dateView;
	TextView goodsNameView;
	TextView periodView;
	CollapsibleTextView descView;
	FillGridView picGrid;
	LinearLayout contentLayout;
	TextView opButton;
	/**
	 * Set on each bind; the same Feed is stored as the tag of contentLayout and opButton.
	 */
	Feed item;

	ViewHolder(View v) {
		container = (LinearLayout) v.findViewById(R.id.ll_feed);
		avatar = (ImageView) v.findViewById(R.id.iv_head);
		nameView = (TextView) v.findViewById(R.id.tv_user);
		dateView = (TextView) v.findViewById(R.id.tv_date);
		goodsNameView = (TextView) v.findViewById(R.id.tv_goods_name);
		periodView = (TextView) v.findViewById(R.id.tv_period);
		descView = (CollapsibleTextView) v.findViewById(R.id.ctv_desc);
		picGrid = (FillGridView) v.findViewById(R.id.gv_pics);
		contentLayout = (LinearLayout) v.findViewById(R.id.layout_feed_content);
		opButton = (TextView) v.findViewById(R.id.btn_op);
	}
}
