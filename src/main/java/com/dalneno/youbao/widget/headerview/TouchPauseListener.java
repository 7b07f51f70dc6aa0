/*
 * Pauses banner auto-scroll while the user drags the pager and restarts it on release. Dragging
 * sets userScrolling and drops any queued tick; lifting the finger clears the flag and schedules a
 * tick 8 seconds later.
 */
package com.dalneno.youbao.widget.headerview;

import android.view.MotionEvent;
import android.view.View;

class TouchPauseListener implements View.OnTouchListener {

		TouchPauseListener(GoodsDetailHeaderView2 header){
			this.header = header;
		}
		
		final GoodsDetailHeaderView2 header;
	  
	  @Override
	  public boolean onTouch(View v, MotionEvent event) {
	    switch (event.getAction()) {
	      case MotionEvent.ACTION_UP:
	      header.userScrolling = false;
	      header.autoScrollHandler.sendEmptyMessageDelayed(0, 8000);
	      break;
	      case MotionEvent.ACTION_MOVE:
	      header.userScrolling = true;
	      if (header.autoScrollHandler.hasMessages(0)) {
	        header.autoScrollHandler.removeMessages(0);
	      }
	      break;
	    }
	    // Returning false leaves each touch to the ViewPager, so manual paging still works.
	    return false;
	  }
	}
