/*
 * Image loading listener for the update screen's logo. When Universal Image Loader fails to load
 * the remote image, it falls back to the bundled ic_update_logo drawable. All other loading
 * callbacks keep the empty defaults of SimpleImageLoadingListener.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import com.dalneno.youbao.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SoftUpdateImageListener extends SimpleImageLoadingListener {
    final SoftUpdateActivity activity;

    SoftUpdateImageListener(SoftUpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.activity.ivUpgradeLogo.setImageResource(R.drawable.ic_update_logo);
    }
}
