/*
 * Feeds the picker's album list into a ListView, building each row once with a holder of its three
 * views and reusing it afterwards. Each bind clears the thumbnail, starts a background cover
 * decode that posts its bitmap back through the activity's main handler, and attaches a click
 * listener carrying the row position and album.
 */
package com.dalneno.feed.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.feed.R;

class AlbumAdapter extends BaseAdapter {
    final PicPickerActivity activity;

    AlbumAdapter(PicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.albumItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.albumItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder vh = null;

        if(convertView == null)
        {
            convertView = activity.inflater.inflate(R.layout.in_albumn_item, null);
            vh = new AlbumViewHolder(activity);
            vh.thumb = (ImageView)convertView.findViewById(R.id.image);
            vh.title = (TextView)convertView.findViewById(R.id.title);
            vh.countLabel = (TextView)convertView.findViewById(R.id.title_num);
            convertView.setTag(vh);
        }
        else
        {
            vh = (AlbumViewHolder)convertView.getTag();
        }

        // The album is read from the activity's list by position; toggleAlbumList fills that list
        // with AlbumItem entries only.
        final AlbumItem album = (AlbumItem) activity.albumItems.get(position);
        // A recycled row would otherwise keep showing the previous album's cover until the new
        // decode finishes.
        vh.thumb.setImageBitmap(null);
        TaskExecutor.executeCached(new AlbumCoverLoader(this, album, vh));
        vh.countLabel.setText("" + album.count);
        vh.title.setText(""+album.name);

        // A fresh listener on every bind keeps a recycled row reporting its current position and
        // album.
        convertView.setOnClickListener(new AlbumClickListener(this,position,album));

        return convertView;
    }
}
