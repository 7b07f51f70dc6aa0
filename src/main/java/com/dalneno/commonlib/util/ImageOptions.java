/*
 * Builds Universal Image Loader display options: a rounded avatar style with default icons for
 * loading, empty and failed loads, and a general style that shows a loading image; both cache in
 * memory and on disk and follow EXIF orientation.
 */
package com.dalneno.commonlib.util;

import android.graphics.Bitmap;

import com.dalneno.commonlib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageOptions{
	public static DisplayImageOptions avatarOptions(){
		// ARGB_8888 keeps the alpha channel that the transparent corners from
		// RoundedBitmapDisplayer need; its 180 is a corner radius in pixels, which turns images up
		// to 360 px across into circles.
		return new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			//default image
			.showImageOnLoading(R.drawable.default_user_icon)
			.showImageForEmptyUri(R.drawable.default_my_icon)
			//round
			.displayer(new RoundedBitmapDisplayer(180))
			.showImageOnFail(R.drawable.default_my_icon)
			.considerExifParams(true)
			.build();
	}

	public static DisplayImageOptions loadingOptions(){
		// RGB_565 takes two bytes per pixel instead of four and has no alpha, halving bitmap
		// memory.
		return new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			//default image
			.showImageOnLoading(R.drawable.loading_blue)
			.showImageForEmptyUri(R.drawable.loading_blue)
			.showImageOnLoading(R.drawable.loading_blue)
			.considerExifParams(true)
			.build();
	}
}
