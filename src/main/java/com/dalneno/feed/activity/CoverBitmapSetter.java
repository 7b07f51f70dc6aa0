/*
 * Main-thread half of the cover load: puts the decoded bitmap into the thumbnail of the holder
 * that the loader captured when the row was bound.
 */
package com.dalneno.feed.activity;

import android.graphics.Bitmap;

class CoverBitmapSetter implements Runnable {
    final AlbumCoverLoader loader;
    final Bitmap bitmap;

    CoverBitmapSetter(AlbumCoverLoader albumCoverLoader, Bitmap bitmap) {
        this.loader = albumCoverLoader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        loader.holder.thumb.setImageBitmap(bitmap);
    }
}
