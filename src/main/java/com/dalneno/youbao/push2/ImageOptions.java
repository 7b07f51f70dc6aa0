/*
 * Shared Universal Image Loader display settings, one per image style. All of them cache in memory
 * and on disk and honour EXIF orientation. The getters return the same instances as the public
 * fields.
 */
package com.dalneno.youbao.push2;

import android.graphics.Bitmap;

import com.dalneno.youbao.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageOptions
{
    /**
     * For avatars: drawn by RoundedBitmapDisplayer with a corner radius of 180. It has one image
     * while loading and another for empty or failed URIs.
     */
    public static final DisplayImageOptions roundedOptions =
    	 new DisplayImageOptions.Builder()
    	 .bitmapConfig(Bitmap.Config.ARGB_8888)
    	 .cacheInMemory(true)
    	 .cacheOnDisk(true)
    	 .showImageOnLoading(R.drawable.user_f_big_icon)
    	 .showImageForEmptyUri(R.drawable.user_default_big_icon)
    	 .displayer(new RoundedBitmapDisplayer(180))
    	 .showImageOnFail(R.drawable.user_default_big_icon)
    	 .considerExifParams(true).build();
	
    /**
     * Shows the same placeholder while loading and for an empty URI. Failures get no image of
     * their own.
     */
    public static final DisplayImageOptions placeholderOptions =
    	 new DisplayImageOptions.Builder()
    	 .bitmapConfig(Bitmap.Config.ARGB_8888)
    	 .cacheInMemory(true)
    	 .cacheOnDisk(true)
    	 .showImageOnLoading(R.drawable.pic_loading_img)
    	 .showImageForEmptyUri(R.drawable.pic_loading_img)
    	 .considerExifParams(true)
    	 .build();

    /**
     * No placeholders and no displayer: only caching and full-colour ARGB_8888 decoding.
     */
    public static final DisplayImageOptions plainOptions =
         new DisplayImageOptions.Builder()
         .bitmapConfig(Bitmap.Config.ARGB_8888)
         .cacheInMemory(true)
         .cacheOnDisk(true)
         .considerExifParams(true)
         .build();

    /**
     * Rounded like roundedOptions, but uses one round default icon for both loading and empty
     * URIs.
     */
    public static final DisplayImageOptions roundedPlaceholderOptions =
    	 new DisplayImageOptions.Builder()
    	 .bitmapConfig(android.graphics.Bitmap.Config.ARGB_8888)
    	 .cacheInMemory(true)
    	 .cacheOnDisk(true)
    	 .showImageOnLoading(R.drawable.user_default_round_icon)
    	 .showImageForEmptyUri(R.drawable.user_default_round_icon)
    	 .displayer(new RoundedBitmapDisplayer(180))
    	 .considerExifParams(true)
    	 .build();
    
    /**
     * Decodes as RGB_565, which has no alpha and uses half the memory per pixel of ARGB_8888. It
     * has no getter.
     */
    public static final DisplayImageOptions lowQualityOptions =
         new DisplayImageOptions.Builder()
         .bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
         .cacheInMemory(true)
         .cacheOnDisk(true)
         .showImageOnLoading(R.drawable.still_loading)
         .showImageForEmptyUri(R.drawable.still_loading)
         .showImageOnLoading(R.drawable.still_loading)
         .considerExifParams(true)
         .build();

    public static DisplayImageOptions getRoundedOptions()
    {
         return roundedOptions;
    }

    public static DisplayImageOptions getRoundedPlaceholderOptions()
    {
         return roundedPlaceholderOptions;
    }

    public static DisplayImageOptions getPlaceholderOptions()
    {
         return placeholderOptions;
    }

    public static DisplayImageOptions getPlainOptions()
    {
         return plainOptions;
    }
    
}
