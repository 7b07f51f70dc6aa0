/*
 * Keeps a grid cell's thumbnail, checkbox icon and selection mask views, stored as the cell's tag
 * so PicAdapter can reuse them.
 */
package com.dalneno.feed.activity;

import android.view.View;
import android.widget.ImageView;

public class PicViewHolder {
    final PicPickerActivity activity;

    public PicViewHolder(PicPickerActivity activity) {
        this.activity = activity;
    }

    public ImageView thumb;
    public ImageView selectIcon;
    public View maskView;
}
