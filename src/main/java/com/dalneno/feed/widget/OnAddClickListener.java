package com.dalneno.feed.widget;

import android.view.View;

/**
 *	描述:添加图片事件
 */
public interface OnAddClickListener {
	/**
	 * 添加图片
	 * @param view
	 */
	void onAddClick(View view);
}
