/*
 * Runs after the long-press delay: marks the grid as dragging, hides the pressed item and floats
 * its snapshot at the press point.
 */
package com.dalneno.feed.widget;

import android.view.View;

/**
 *	描述:激活移动状态
 */
class DragStartRunnable implements Runnable {

	final DragGridView gridView;
	
	DragStartRunnable(DragGridView dragGridView) {
		this.gridView = dragGridView;
	}

	@Override
	public void run() {
		gridView.dragging = true;

        gridView.dragView.setVisibility(View.INVISIBLE);

        gridView.showDragImage(gridView.dragBitmap, gridView.downX, gridView.downY);		
	}

}
