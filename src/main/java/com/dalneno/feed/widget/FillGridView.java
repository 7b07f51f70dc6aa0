/*
 * GridView that measures to its full content height rather than scrolling, so every row shows
 * inside a scrolling parent.
 */
package com.dalneno.feed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 
 *	描述: GridView嵌套ScrollView中，让GridView全部展示出来
 */
public class FillGridView extends GridView {
	public FillGridView(Context context) {
		super(context);
	}

	public FillGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Integer.MAX_VALUE >> 2:设置层层嵌套使用
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by two keeps the size within MeasureSpec's 30 size bits, leaving the top two
		// bits for the mode.
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
