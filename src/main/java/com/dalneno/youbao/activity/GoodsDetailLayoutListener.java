/*
 * Watches global layout changes to tell whether the soft keyboard covers the screen, and
 * broadcasts an INPUT_METHOD_TOGGLE event carrying the active flag and this activity's class name
 * only when that state flips.
 */
package com.dalneno.youbao.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dalneno.commonlib.event.EventCenter;

class GoodsDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final GoodsDetailActivity activity;
  final View rootView;

  GoodsDetailLayoutListener(GoodsDetailActivity activity, View rootView) {
    this.activity = activity;
    this.rootView = rootView;
  }

  @Override
  public void onGlobalLayout() {
    Rect visibleFrame = new Rect();
    this.rootView.getWindowVisibleDisplayFrame(visibleFrame);
    // Example: a visible frame from 0 to 1000 over a 1920 px root gives about 0.52, below 0.8, so
    // the input method counts as shown.
    double visibleRatio = (double)(visibleFrame.bottom - visibleFrame.top) / (double)this.rootView.getHeight();
    // less than 80% of the root visible means the input method is shown
    boolean inputActive = false;
    if(visibleRatio < 0.8D) {
      inputActive = true;
    }

    if(inputActive != this.activity.hasPendingUpdate) {
      Bundle extras = new Bundle();
      extras.putBoolean("active", inputActive);
      extras.putString("id", GoodsDetailActivity.class.getName());
      EventCenter.getInstance().notifyListeners("INPUT_METHOD_TOGGLE", extras);
    }

    // hasPendingUpdate holds the last seen state, so layouts that keep the same state post
    // nothing.
    this.activity.hasPendingUpdate = inputActive;
  }
}
