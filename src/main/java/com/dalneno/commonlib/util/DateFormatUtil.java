/*
 * Formats and parses dates through one shared SimpleDateFormat whose pattern is replaced on every
 * call. Each method that touches it is synchronized on the class, so another thread cannot swap
 * the pattern mid-format. The formatter uses the default locale and time zone.
 */
package com.dalneno.commonlib.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil{

	private final static SimpleDateFormat formatter = new SimpleDateFormat();

	public static synchronized String format(String pattern, Date date){
		formatter.applyPattern(pattern);
		String str = "";
		try{
			// Formatting errors, such as a null date, yield "" rather than an exception.
			str = formatter.format(date);
		}catch(Exception e){
			e.printStackTrace();
		}
		return str;

	}

	/* -------- 将字符串转成时间 --------- */
	public static synchronized Date parse(String pattern, String string){
		Date date = null;
		if(StringUtil.isEmpty(string)) return date;
		try{
			// Here applyPattern sits inside the try, so an invalid pattern also gives null rather
			// than throwing.
			formatter.applyPattern(pattern);
			date = formatter.parse(string);

		}catch(Exception e){
			e.printStackTrace();
			Log.e("DateFormat", "字符串解析成时间出错！");
		}

		return date;
	}

	public static long parseToMillis(String pattern, String string){
		// Returns 0 for empty or unparsable input.
		long millis = 0;
		if(StringUtil.isEmpty(string)) return millis;
		Date date = parse(pattern, string);
		if(date != null) millis = date.getTime();
		return millis;
	}

	public static synchronized String formatMillis(Date date){

		formatter.applyPattern("yyyy-MM-dd HH:mm:ss.SSS");
		String str = "";
		try{
			str = formatter.format(date);
		}catch(Exception e){
			e.printStackTrace();
		}
		return str;
	}

	public static synchronized String formatSeconds(Date date){
		formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
		String str = "";
		try{
			str = formatter.format(date);
		}catch(Exception e){
			e.printStackTrace();
		}
		return str;
	}

	public static synchronized String formatRelative(Date date){
		Date now = new Date();
		String str = "";
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(date);
		Calendar nowCal = Calendar.getInstance();
		nowCal.setTime(now);
		// Within the same year the day of year decides: the same day gets the today prefix, the
		// day before the yesterday prefix, any other day month-day and time; across years only
		// yyyy-MM-dd is shown, so the last day of one year seen on the first day of the next is
		// not labelled yesterday.
		if(date.getYear() == now.getYear()){
			if(dateCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR)){
				formatter.applyPattern("今天 HH:mm");
				str = formatter.format(date);
			}else if(dateCal.get(Calendar.DAY_OF_YEAR) + 1 == nowCal.get(Calendar.DAY_OF_YEAR)){
				formatter.applyPattern("昨天 HH:mm");
				str = formatter.format(date);
			}else{
				formatter.applyPattern("MM-dd HH:mm");
				str = formatter.format(date);
			}
		}else{
			formatter.applyPattern("yyyy-MM-dd");
			str = formatter.format(date);
		}
		
		return str;
	}

	/**
	 * A photo file name from the time, e.g. 20150312143005123.jpg.
	 */
	public static synchronized String formatGoodsIdTime(Date date){
		// Calls within the same millisecond return the same name.
		formatter.applyPattern("yyyyMMddHHmmssSSS");
		return formatter.format(date) + ".jpg";
	}

}
