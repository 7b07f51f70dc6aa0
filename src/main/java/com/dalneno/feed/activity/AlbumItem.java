/*
 * Plain data for one album row: bucket name, picture count, cover image path and its orientation.
 */
package com.dalneno.feed.activity;

public class AlbumItem {
    final PicPickerActivity activity;

    public AlbumItem(PicPickerActivity activity) {
        this.activity = activity;
    }

    public String name;
    public int count;
    public String coverPath;
    public int orientation;

}
