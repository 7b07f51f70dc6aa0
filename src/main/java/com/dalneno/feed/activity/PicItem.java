/*
 * One grid entry: a picture file path and its orientation, left at null and 0 for the camera tile.
 */
package com.dalneno.feed.activity;

public class PicItem {
    final PicPickerActivity activity;

    public PicItem(PicPickerActivity activity) {
        this.activity = activity;
    }

    public String path = null;
    public int orientation = 0;

}
