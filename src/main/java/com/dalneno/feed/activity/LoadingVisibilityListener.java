/*
 * Image-loader listener that shows a loading view when a load starts and hides it when the load
 * completes. Cancel and failure leave the view unchanged, so after a failed load it stays visible.
 */
package com.dalneno.feed.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class LoadingVisibilityListener implements ImageLoadingListener {
    final View loadingView;
    final ImageGalleryActivity activity;

    LoadingVisibilityListener(ImageGalleryActivity imagegalleryactivity, View view) {
        activity = imagegalleryactivity;
        loadingView = view;
    }

    public void onLoadingCancelled(String url, View v) {
    }

    public void onLoadingComplete(String url, View v, Bitmap b) {
        // A null loadingView is allowed; the callbacks then change nothing.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void onLoadingFailed(String url, View v, FailReason fr) {
    }

    public void onLoadingStarted(String url, View v) {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }
}
