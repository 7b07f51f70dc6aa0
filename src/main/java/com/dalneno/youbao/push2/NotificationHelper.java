/*
 * Navigation and notification helpers built on AppUtil's static startActivity and hideSoftInput.
 * Screen switches inside the main screen go out as GOTO_FRAGMENT events, and other screens are
 * started with intents. Notifications are built with NotificationCompat and posted under an id
 * chosen by the caller.
 */
package com.dalneno.youbao.push2;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.DuoBaoActivity;
import com.dalneno.youbao.activity.DuoBaoPrizedRecordActivity;
import com.dalneno.youbao.prefs.UserPrefs;

public class NotificationHelper extends AppUtil
{
    /**
     * The index is zero-based, as the FRAGMENT_INDEX_FROM_ZERO key states. It goes to whatever
     * listens for GOTO_FRAGMENT.
     */
    public static void gotoFragment(int index)
    {
         Bundle bundle = new Bundle();
         bundle.putInt("FRAGMENT_INDEX_FROM_ZERO", index);
         EventCenter.getInstance().notifyListeners("GOTO_FRAGMENT", bundle);
    }
    
    public static void gotoDuoBao(int index, Context context)
    {
	    try
	    {	    	
	         Intent intent = new Intent();
	         intent.setClass(context, DuoBaoActivity.class);
	         // CLEAR_TOP finishes the activities above an existing DuoBaoActivity in the task
	         // instead of stacking another copy on top.
	         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	         intent.putExtra("TAB_INDEX", index);
	         // Launch failures are printed and then ignored.
	         startActivity(context, intent);
	    }
	    catch (Exception e)
	    {
	         e.printStackTrace();
	    }
    }
    
    /**
     * Posts a notification that vibrates, plays a sound and dismisses itself when tapped. Posting
     * again with the same id replaces it. Without an intent, tapping opens nothing. A null context
     * does nothing.
     */
    public static void showNotification(Context context, int id, Intent intent, String title, String content)
    {
         if (context != null)
         {
              NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
              builder.setSmallIcon(R.drawable.icon);
              builder.setContentTitle(title);
              builder.setContentText(content);
              builder.setDefaults(Notification.DEFAULT_VIBRATE);
              builder.setSound(RingtoneManager.getDefaultUri(2));
              if (intent != null)
                   builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0x8000000));
              builder.setAutoCancel(true);
              ((NotificationManager)context.getSystemService("notification")).notify(id, builder.build());
         }
    }
    
    /**
     * Like showNotification, but tapping always opens the prize record screen for the user id
     * stored in UserPrefs.
     */
    public static void showPrizeNotification(Context context, int id, String title, String content)
    {
         if (context != null)
         {
              NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
              builder.setSmallIcon(R.drawable.icon);
              builder.setContentTitle(title);
              builder.setContentText(content);
              builder.setDefaults(Notification.DEFAULT_VIBRATE);
              builder.setSound(RingtoneManager.getDefaultUri(2));
              Intent intent = new Intent(context, DuoBaoPrizedRecordActivity.class);
              intent.putExtra("key_userid", UserPrefs.getUserId(context));
              builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0x8000000));
              builder.setAutoCancel(true);
              ((NotificationManager)context.getSystemService("notification")).notify(id, builder.build());
         }
    }

    /**
     * Only hides the soft keyboard for the activity.
     */
    public static void gotoMenu(Activity activity)
    {
         hideSoftInput(activity);
    }

    public static void gotoNetworkSetting(Context context)
    {
         startActivity(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

}
