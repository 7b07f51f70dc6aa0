/*
 * Handles a tap on an album row: closes the list, reloads the picture grid for that album, drops
 * the current selection and resets the count, then refreshes the grid, scrolls it to the top and
 * shows the album name as the title.
 */
package com.dalneno.feed.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AlbumClickListener implements OnClickListener {
    final AlbumAdapter adapter;
    final int position;
    final AlbumItem album;

    AlbumClickListener(AlbumAdapter albumAdapter, int position, AlbumItem album) {
        this.adapter = albumAdapter;
        this.position = position;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.dismissAlbumList();
        // Row 0 is the all-pictures entry that toggleAlbumList puts first, so it loads with a null
        // name, meaning no bucket filter.
        if(position == 0){
            adapter.activity.loadPictures(adapter.activity,null);
        }else {
            adapter.activity.loadPictures(adapter.activity, album.name);
        }
        adapter.activity.selectedPaths.clear();
        adapter.activity.updateNextCount(adapter.activity.preselectedCount);
        adapter.activity.picAdapter.notifyDataSetChanged();
        adapter.activity.gridView.smoothScrollToPosition(0);
        adapter.activity.albumTitleView.setText(album.name);
    }
}
