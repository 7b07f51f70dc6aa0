/*
 * Builds styled text for views from HTML.
 */
package com.dalneno.youbao.push2;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtil
{

    /**
     * A null object renders as empty text. The color is inserted without quotes; for example,
     * "#ff0000" gives <font color=#ff0000>.
     */
    public static Spanned colorText(Object obj, String color)
    {
        return Html.fromHtml("<font color=" + color + ">" + (null != obj ? obj.toString() : "") + "</font>");
    }
    
    /**
     * Formats the string resource with the arguments and parses the result as HTML. Returns null
     * if either step throws.
     */
    public static Spanned formatHtml(Context context, int resId, Object... obj)
    {
         Spanned spanned = null;
         try
         {
              String text = context.getString(resId, obj);
              spanned = Html.fromHtml(text);
         }
         catch (Exception e)
         {
              e.printStackTrace();
         }
    
         return spanned;
    }
    
}
