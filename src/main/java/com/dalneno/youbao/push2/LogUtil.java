/*
 * Logging wrapper in which debug output is discarded and only error messages reach the Android
 * log.
 */
package com.dalneno.youbao.push2;

import android.util.Log;

public class LogUtil
{
    public static void debug(String tag, String msg)
    {
    }
    
    public static void error(String tag, String msg)
    {
    	Log.e(tag, msg);
    }

}
