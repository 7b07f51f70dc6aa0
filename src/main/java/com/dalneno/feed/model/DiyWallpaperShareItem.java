/*
 * Share item holding a file path, source, name, description and an extension that defaults to jpg.
 */
package com.dalneno.feed.model;

import android.util.Log;

import com.dalneno.feed.util.MediaUtils;

import java.util.ArrayList;

public class DiyWallpaperShareItem {
    public String path;
    public String source;
    public String name;
    public String extension = "jpg";
    public String description;

    // Splits a separator-joined string of paths into share items
    public static ArrayList<DiyWallpaperShareItem> splitItems(String urls) {
        // String.split treats the separator as a regular expression, and a null urls throws
        // NullPointerException.
        String[] splits = urls.split(MediaUtils.separator);
        ArrayList<DiyWallpaperShareItem> poList = new ArrayList<DiyWallpaperShareItem>();
        // Zero parts comes back when, for example, urls holds nothing but separators, and the
        // method then returns null; an empty urls instead gives one item with an empty path.
        if (splits.length == 0) {
            poList = null;
            Log.e("DiyWallpaperShareItem", "po works string is illegal!");
        } else {
            for (int i = 0; i < splits.length; i++) {
                DiyWallpaperShareItem item = new DiyWallpaperShareItem();
                item.path = splits[i];
                poList.add(item);
            }
        }
        return poList;
    }

}
