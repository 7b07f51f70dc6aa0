/*
 * Click listener built on ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
 * clicks. Each accepted click is passed with its view to the header's onClick.
 */
package com.dalneno.youbao.widget.headerview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

	class BinderClickListenerFour extends DebouncingOnClickListener {
		BinderClickListenerFour(GoodsDetailHeaderView$$ViewBinder binder , GoodsDetailHeaderView header) {
			this.binder =binder;
			this.header = header;
		}
		
		final GoodsDetailHeaderView$$ViewBinder binder;
		final GoodsDetailHeaderView header;
	  
	  @Override public void doClick(View p0) {
	    this.header.onClick(p0);
	  }
	}
