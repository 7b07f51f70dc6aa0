/*
 * Drives the header marquee of MainFragment. Each message takes the next Media from
 * PushScheduler.pushQueue, shows it in the marquee switcher, then schedules another message five
 * seconds later through RefreshRunnable. The loop stops once the fragment is collected or its
 * header views are gone. While the fragment is not added, it pauses and checks again through
 * RetryRunnable.
 */
package com.dalneno.youbao.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Media;
import com.dalneno.youbao.push2.PushScheduler;

import java.lang.ref.WeakReference;

class RefreshHandler extends Handler
{
	final MainFragment mainFragment;
	
    /**
     * Held weakly so that pending delayed messages do not keep the fragment alive.
     */
    WeakReference fragmentRef;
    
    /**
     * Only the second argument is kept, through the weak reference.
     */
    public RefreshHandler(MainFragment mainFragment, MainFragment fragment)
    {
    	this.mainFragment = null;
         fragmentRef = new WeakReference(fragment);
    }
    
    @Override
    public void handleMessage(Message msg)
    {
         MainFragment fragment = (MainFragment)fragmentRef.get();
         if (fragment != null && fragment.headerHelper != null && fragment.headerHelper.marqueeSwitcher != null)
         {
             // While isAdded() is false the queue is not advanced. Only a retry is scheduled.
             if (!fragment.isAdded())
             {
                 this.postDelayed(new RetryRunnable(this), 5000l);
             }
             else
             {
                 try
                 {
                     Media item = (Media)PushScheduler.pushQueue.next();
                     if (item != null)
                     {
                         // Items without a nickname are taken from the queue but not shown.
                         if (item.image != null && item.image.user != null && !StringUtil.isEmpty(item.image.user.nickName))
                         {
                             fragment.headerHelper.marqueeContainer.setVisibility(View.VISIBLE);
                             String format = fragment.getString(R.string.push_item_format);
                             Spanned spanned = Html.fromHtml(String.format(format, item.image.user.nickName, item.hash));
                             fragment.headerHelper.marqueeSwitcher.setTag(item);
                             fragment.headerHelper.marqueeSwitcher.setText(spanned);
                         }
                     }
                 }
                 catch (Exception e)
                 {
                     e.printStackTrace();
                 }

                 // Rescheduled even after an exception, so one bad item does not end the loop.
                 this.postDelayed(new RefreshRunnable(this), 5000l);
             }
         }
    }
	
}
