/*
 * Posted with a delay by RefreshHandler. It sends the handler an empty message to start the next
 * marquee update.
 */
package com.dalneno.youbao.fragment;

import android.os.Message;

class RefreshRunnable implements Runnable
{
	final RefreshHandler handler;
	
	RefreshRunnable(RefreshHandler refreshHandler) {
		this.handler = refreshHandler;
	}
	
	@Override
	 public void run()
	 {
	      handler.sendMessage(Message.obtain());
	 }
	
}
