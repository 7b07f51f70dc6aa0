/*
 * Reads display size, density and status bar height. getScreenWidth, getScreenHeight,
 * getScreenSize and getRealMetrics report sizes in portrait order, with the shorter side as width.
 */
package com.dalneno.commonlib.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil{

	/**
	 * 获取屏幕宽度，适配横屏和竖屏
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context){
		DisplayMetrics metrics = getDisplayMetrics2(context);
		// Swaps axes in landscape: a 1080x1920 screen reports 1920x1080 metrics when rotated, and
		// 1080 is returned either way.
		if(isLandscape(context)) return metrics.heightPixels;
		else return metrics.widthPixels;
	}

	public static int getScreenHeight(Context context){
		DisplayMetrics metrics = getDisplayMetrics2(context);
		if(isLandscape(context)) return metrics.widthPixels;
		else return metrics.heightPixels;
	}

	public static DisplayMetrics getDisplayMetrics2(Context context){
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics;
	}

	public static int[] getScreenSize(Context context){

		// Returned unchanged as 320x480 when context is null.
		int[] array = new int[] { 320, 480 };

		if(context == null){
			Log.e("ScreenUtil.getScreenWH", "ApplicationContext is null!");
			return array;
		}

		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		// A square display counts as landscape, but both sides are equal, so the result is the
		// same.
		final boolean isPortrait = display.getWidth() < display.getHeight();

		int width = isPortrait ? display.getWidth() : display.getHeight();
		int height = isPortrait ? display.getHeight() : display.getWidth();

		array[0] = width;
		array[1] = height;

		return array;
	}

	public static boolean isLandscape(Context context){
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	private static float cachedDensity = 0;

	public static int dpToPx(Context context, float dp){
		int px = -1;
		// Density is read from the first context passed and reused for all later calls; adding 0.5
		// before truncating rounds to nearest, so 16.5 dp at density 3.0 gives 49.5 + 0.5 = 50 px.
		if(cachedDensity > 0){
			px = (int) (dp * cachedDensity + 0.5f);
		}else{
			cachedDensity = context.getResources().getDisplayMetrics().density;
			px = (int) (dp * cachedDensity + 0.5f);
		}
		return px;
	}

	private static float cachedScaledDensity = 0;

	public static float getDensity(Context context){
		DisplayMetrics metrics = getRealMetrics(context);
		return metrics.density;
	}

	public static DisplayMetrics getRealMetrics(Context context){
		DisplayMetrics metrics = new DisplayMetrics();
		if(context == null){
			Log.e("ScreenUtil.getMetrics", "ApplicationContext is null!");
			return metrics;
		}
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Density and the other fields come from the display; only widthPixels and heightPixels
		// are then overwritten in portrait order.
		display.getMetrics(metrics);

		final boolean isPortrait = display.getWidth() < display.getHeight();

		int width = isPortrait ? display.getWidth() : display.getHeight();
		int height = isPortrait ? display.getHeight() : display.getWidth();

		metrics.widthPixels = width;
		metrics.heightPixels = height;

		return metrics;
	}

	public static int getStatusBarHeight(Context context){
		// 获得状态栏高度
		int result = 0;
		// Looks up the platform's status_bar_height dimension by name; 0 is returned when no such
		// resource exists.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if(resourceId > 0) result = context.getResources().getDimensionPixelSize(resourceId);

		return result;
	}

}
