/*
 * Parses a color string, falling back to Color.BLACK when the text is null or malformed.
 */
package com.dalneno.commonlib.util;

import android.graphics.Color;

public final class ColorUtil{
	
	public static int parseColor(String text){
		int color = Color.BLACK;
		try{
			color = Color.parseColor(text);
		}catch(Exception e){
			e.printStackTrace();
		}
		return color;
	}
}
