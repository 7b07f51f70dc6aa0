/*
 * String helpers: an emptiness test that also treats the literal text "null" as empty, number
 * detection, UTF-8 URL encoding with %20 for spaces, comma-joining of Long ids, and JSON reads
 * that map missing or "null" values to a fallback.
 */
package com.dalneno.commonlib.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONObject;

public final class StringUtil
{

	public static boolean isEmpty(CharSequence str)
	{
		// Whitespace is not empty here: " " returns false.
		if (str == null || str.length() <= 0 || str.equals("null"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static boolean isNumeric(String str)
	{
		boolean isnum=false;
		try
		{
			// parseFloat also accepts forms such as " 12 ", "1e3", "NaN" and "Infinity".
			Float.parseFloat(str);
			isnum=true;
		}
		catch (NumberFormatException e)
		{
			isnum=false;
		}
		
		return isnum;
	}

	/**
	 * 不要使用URLEncoder自带的URLEncode方法，否则会将" "转义为"+"
	 * @param text
	 * @return
	 */
	public static String urlEncode(String text)
	{
		String encodedText = "";
		try
		{
			// A literal plus is already %2B when the replace runs, so only spaces change: "a b+c"
			// encodes to "a+b%2Bc" and then to "a%20b%2Bc".
			encodedText = URLEncoder.encode(text, "UTF-8").replaceAll("\\+", "%20");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return encodedText;
	}

	public static String joinIds(Collection ids)
	{
		if(ids == null || ids.size()<1) return "";
        StringBuffer sb = new StringBuffer();
        String joinID = "";
        for (Iterator iterator = ids.iterator(); iterator.hasNext();) {
        	// Every element must be a Long or null, or the cast throws ClassCastException; [3, 7]
        	// builds "3,7," and dropping the trailing comma gives "3,7".
        	Long id = (Long) iterator.next();
            sb.append(id + "");
            sb.append(",");
        }
        sb.deleteCharAt(sb.length()-1);
        joinID = sb.toString();
        return joinID;
	}

	public static String optString(JSONObject object, String key)
	{
		String value = "";

		if(object == null || key == null || "".equals(key.trim())){
			return value;
		}
		
		value = object.optString(key, "");
		
		// org.json's optString yields the text "null" for a JSON null, so that and a real "null"
		// string both become "".
		if(value == null || "null".equals(value.trim())){
			value = "";
		}

		return value;
	}

	public static String optStringWithDefault(JSONObject object, String key ,String defaultValue)
	{
		String value = defaultValue;

		if(object == null || key == null || "".equals(key.trim())){
			return value;
		}
		
		value = object.optString(key, defaultValue);
		
		if(value == null || "null".equals(value.trim())){
			value = defaultValue;
		}
		
		return value;
	}
	
}
