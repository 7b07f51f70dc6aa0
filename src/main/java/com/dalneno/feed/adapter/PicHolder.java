/*
 * Per-cell holder caching a picture cell's ImageView along with the adapter that created it.
 */
package com.dalneno.feed.adapter;

import android.widget.ImageView;

class PicHolder {
	final PicAdapter adapter;
	ImageView imageView;

	PicHolder(PicAdapter adapter) {
		this.adapter = adapter;
	}
}
