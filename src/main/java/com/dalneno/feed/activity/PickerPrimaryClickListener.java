/*
 * Click listener whose only action is to have the picker activity close its album list through
 * dismissAlbumList.
 */
package com.dalneno.feed.activity;

import android.view.View;

/**
 * 图片选择菜单栏点击监听器
 *
 */
class PickerPrimaryClickListener implements View.OnClickListener {
    final PicPickerActivity activity;

    PickerPrimaryClickListener(PicPickerActivity picpickeractivity) {
        activity = picpickeractivity;
    }

    public void onClick(View view) {
        activity.dismissAlbumList();
    }
}
