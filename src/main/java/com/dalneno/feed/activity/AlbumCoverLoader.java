/*
 * Runs on a TaskExecutor thread to decode an album's cover at the activity's square thumbnail
 * size, applying its orientation, then posts the bitmap through mainHandler to CoverBitmapSetter,
 * because views may only be changed on the main thread.
 */
package com.dalneno.feed.activity;

import android.graphics.Bitmap;

import com.dalneno.feed.util.MediaUtils;

class AlbumCoverLoader implements Runnable {
    final AlbumAdapter adapter;
    final AlbumItem album;
    final AlbumViewHolder holder;

    AlbumCoverLoader(AlbumAdapter albumAdapter, AlbumItem album, AlbumViewHolder vh) {
        this.adapter = albumAdapter;
        this.album = album;
        this.holder = vh;
    }

    @Override
    public void run() {
        Bitmap bitmap = MediaUtils.decodeSampledBitmap(album.coverPath,adapter.activity.thumbSize,adapter.activity.thumbSize,album.orientation);
        adapter.activity.mainHandler.post(new CoverBitmapSetter(this, bitmap));
    }
}
