package com.dalneno.youbao.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Records an icon address that failed to load, so the row shows the placeholder for it from then on.
 */
class ImageLoadListener extends SimpleImageLoadingListener {
    final NewestOpenAdapter adapter;

    ImageLoadListener(NewestOpenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        adapter.loadedImageUrls.add(imageUri);
    }
}
