/*
 * Posted by RefreshHandler while its fragment is not added. Its empty message makes the handler
 * check again.
 */
package com.dalneno.youbao.fragment;

import android.os.Message;

class RetryRunnable implements Runnable
{
	final RefreshHandler handler;
	
	RetryRunnable(RefreshHandler refreshHandler) {
		this.handler = refreshHandler;
	}
	
	@Override
	 public void run()
	 {
	      handler.sendMessage(Message.obtain());
	 }
	
}
