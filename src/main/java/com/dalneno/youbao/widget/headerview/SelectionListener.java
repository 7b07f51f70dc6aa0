/*
 * Callback for the tab bar; GoodsDetailHeaderView2 passes an index from 0 to 4.
 */
package com.dalneno.youbao.widget.headerview;

public interface SelectionListener{
	void onTabSelected(int tab);
}
