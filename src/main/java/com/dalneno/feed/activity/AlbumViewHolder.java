/*
 * Keeps an album row's cover, title and count views, stored as the row's tag so getView skips
 * repeated findViewById lookups.
 */
package com.dalneno.feed.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class AlbumViewHolder {
    final PicPickerActivity activity;

    public AlbumViewHolder(PicPickerActivity activity) {
        this.activity = activity;
    }

    public ImageView thumb;
    public TextView title;
    public TextView countLabel;


}
