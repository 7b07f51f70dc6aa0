/*
 * Click listener that forwards every click to the picker activity's toggleAlbumList method and
 * does nothing else.
 */
package com.dalneno.feed.activity;

import android.view.View;

/**
 * 选择图片监听器
 *
 */
class PickerSecondaryClickListener implements View.OnClickListener {
    final PicPickerActivity activity;

    PickerSecondaryClickListener(PicPickerActivity picpickeractivity) {
        activity = picpickeractivity;
    }

    public void onClick(View view) {
        activity.toggleAlbumList();
    }
}
