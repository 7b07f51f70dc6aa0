/*
 * Drives banner auto-rotation. A message with what 0 advances the header's banner unless the user
 * is dragging it, and scrollToNextBanner posts the next delayed 0 message, which closes the loop.
 */
package com.dalneno.youbao.widget.headerview;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

		AutoScrollHandler(GoodsDetailHeaderView2 header){
			this.header = header;
		}
		
		final GoodsDetailHeaderView2 header;
	  
	  @Override
	  public void handleMessage(Message msg) {
		  switch (msg.what) {
		  case 0:
		  // Clearing queued 0 messages first keeps only one tick pending.
		  removeMessages(0);
		  if (!header.userScrolling) {
		    header.scrollToNextBanner();
		  }
		  break;
		  default:
		  super.handleMessage(msg);
		  break;
		  }
	  }
	}
