/*
 * Scans MediaStore images with the highest id first and fills the picker's shared state. picItems
 * gets one leading item, then one item per image whose file still exists. albumMap gets one
 * AlbumItem per bucket name, holding its count and first-seen cover, and allPicsItem sums up the
 * shown images. Exceptions are printed and swallowed, a non-null cursor is closed, and
 * scheduleRefresh runs after the scan whether or not it succeeded.
 */
package com.dalneno.feed.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalneno.feed.R;

import java.io.File;

class ImageLoaderTask implements Runnable {
    final PicPickerActivity activity;
    final Context context;

    ImageLoaderTask(PicPickerActivity picpickeractivity,
                                  Context context1) {
        activity = picpickeractivity;
        context = context1;
    }

    public void run() {
        // Index 0 gets a PicItem whose path is not set here; it is placed ahead of every scanned
        // image.
        activity.picItems.add(0, new PicItem(activity));
        Cursor cursor = null;
        try {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor = context.getContentResolver().query(uri, null, null,
                    null, "_id desc");
            if (cursor != null && cursor.getCount() > 0) {
                int i = cursor.getColumnIndexOrThrow("_data");
                int j = cursor.getColumnIndexOrThrow("bucket_display_name");
                int k = cursor.getColumnIndexOrThrow("orientation");
                String str = null;
                int shown = 0;
                while (cursor.moveToNext()) {
                    String s = cursor.getString(i);
                    String s1 = cursor.getString(j);
                    int l = cursor.getInt(k);
                    File file = new File(s);
                    // Rows whose file is gone from disk are skipped, so they neither add a picker
                    // item nor count toward any album.
                    if (!file.exists()) {
                        continue;
                    }
                    if (str == null) {
                        str = s;
                    }
                    shown++;
                    PicItem picitem = new PicItem(activity);
                    picitem.path = s;
                    picitem.orientation = l;
                    activity.picItems.add(picitem);
                    // The first image seen in a bucket supplies that album's cover and
                    // orientation; later images in the bucket only raise its count.
                    if (activity.albumMap.containsKey(s1)) {
                        AlbumItem albumitem1 = (AlbumItem) activity.albumMap
                                .get(s1);
                        albumitem1.count = 1 + albumitem1.count;
                    } else {
                        AlbumItem albumitem = new AlbumItem(activity);
                        albumitem.name = s1;
                        albumitem.coverPath = s;
                        albumitem.orientation = l;
                        albumitem.count = 1;
                        activity.albumMap.put(s1, albumitem);
                    }
                }
                // allPicsItem is assigned only when the cursor has rows; an empty or null result
                // leaves it untouched here.
                activity.allPicsItem = new AlbumItem(activity);
                // The count covers only images whose files exist.
                activity.allPicsItem.count = shown;
                activity.allPicsItem.coverPath = str;
                activity.allPicsItem.name = activity
                        .getString(R.string.in_all_pictures);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        activity.scheduleRefresh();
    }
}
