/*
 * Each run moves the dragged item to the last drag point and scrolls the grid 20 px down when that
 * point is below lowerBound, or 20 px up when above upperBound, reposting itself after 25 ms;
 * between the bounds it stops reposting.
 */
package com.dalneno.feed.widget;

/**
 * 
 *	描述:自动滚动Runnable
 */
class AutoScrollRunnable implements Runnable {

	final DragGridView gridView;
	
	AutoScrollRunnable(DragGridView dragGridView) {
		this.gridView = dragGridView;
	}

	@Override
	public void run() {
        int viewSpeed = 0;
        if (gridView.moveY > gridView.lowerBound) {
            viewSpeed = 20;
            gridView.handler.postDelayed(gridView.scrollRunnable, 25);
        } else if (gridView.moveY < gridView.upperBound) {
            viewSpeed = -20;
            gridView.handler.postDelayed(gridView.scrollRunnable, 25);
        } else {
            gridView.handler.removeCallbacks(gridView.scrollRunnable);
        }

        // This runs on every pass, including the last one that stops reposting, so the item under
        // the finger is placed again after each scroll step.
        gridView.moveItem(gridView.moveX, gridView.moveY);
        gridView.smoothScrollBy(viewSpeed, 10);		
	}

}
