/*
 * GridView that measures itself at the full height of all its rows, so it can sit inside a
 * ScrollView without scrolling on its own; only onMeasure differs from GridView.
 */
package com.dalneno.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 适用于ScrollView里的GridView 注意：里面的布局单独用一个layout拖进来用
 * 
 */
public class NotScrollGridView extends GridView {



	public NotScrollGridView(Context context) {
		super(context);
	}

	public NotScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NotScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 通过设置Integer.MAX_VALUE>>2, 设置控件的高度设置为非常大。这样控件就能全部显示
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large bound lets the grid take the height of every row; the shift
		// keeps the value inside the size bits of a MeasureSpec, whose top two bits hold the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
