/*
 * Holds an item's thumbnail view in the convert view's tag, so recycled views skip the lookup.
 */
package com.dalneno.feed.widget;

import android.widget.ImageView;

/**
 * 
 *	描述:项ViewHolder
 */
class ItemViewHolder {
	ImageView thumbnail;
	final DragGridAdapter adapter;
	ItemViewHolder(DragGridAdapter dragGridAdapter) {
		this.adapter = dragGridAdapter;
	}
       
}
