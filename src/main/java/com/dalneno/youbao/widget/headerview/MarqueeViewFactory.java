/*
 * Supplies the marquee TextSwitcher with its child views, which setFactory requests twice, once
 * for each child the switcher alternates between. Each child is a 12sp gray single-line TextView,
 * vertically centred, so long text is cut with an ending ellipsis instead of wrapping.
 */
package com.dalneno.youbao.widget.headerview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

class MarqueeViewFactory implements ViewSwitcher.ViewFactory {

		MarqueeViewFactory(GoodsDetailHeaderView2 header){
			this.header = header;
		}
		
		final GoodsDetailHeaderView2 header;
	  
	  @Override
	  public View makeView() {
	    TextView t = new TextView(header.getContext());
	    t.setGravity(Gravity.CENTER_VERTICAL);
	    t.setTextSize(12);
	    t.setTextColor(Color.GRAY);
	    t.setSingleLine(true);
	    t.setEllipsize(TextUtils.TruncateAt.END);
	    return t;
	  }
	}
