/*
 * Adapter for one feed's picture grid. It maps grid positions to that Feed's FeedPicture entries,
 * shows thumbnails through ImageLoader, and on a click opens ImageGalleryActivity with every
 * picture's full url and the tapped picture's index. Exactly four pictures get an empty cell at
 * position 2, so the pictures sit at positions 0, 1, 3 and 4.
 */
package com.dalneno.feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.feed.R;
import com.dalneno.feed.activity.ImageGalleryActivity;
import com.dalneno.feed.model.Feed;
import com.dalneno.feed.model.FeedPicture;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PicAdapter extends BaseAdapter implements OnItemClickListener {
	public LayoutInflater inflater;
	public Feed item;
	Context context;
	DisplayImageOptions options;

	public PicAdapter(Context context, Feed item, LayoutInflater inflater,
			DisplayImageOptions options) {
		this.context = context;
		this.item = item;
		this.inflater = inflater;
		this.options = options;
	}

	@Override
	public int getCount() {
		// Four pictures give five cells; any other count, including 0, maps one to one.
		return item.pics.size() == 4 ? 5 : item.pics.size();
	}

	@Override
	public Object getItem(int position) {
		FeedPicture pic = null;
		// With four pictures, positions 0 and 1 map to pictures 0 and 1, position 2 stays null,
		// and positions 3 and 4 map to pictures 2 and 3.
		if (item.pics.size() == 4) {
			if (position < 2) {
				pic = (FeedPicture) item.pics.get(position);
			} else if (position > 2) {
				pic = (FeedPicture) item.pics.get(position - 1);
			}
		} else {
			pic = (FeedPicture) item.pics.get(position);
		}
		return pic;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		PicHolder holder;

		if (v == null) {
			v = inflater.inflate(R.layout.item_feed_pic, parent, false);
			holder = new PicHolder(this);
			v.setTag(holder);
			holder.imageView = (ImageView) v.findViewById(R.id.iv_pic);
		} else {
			holder = (PicHolder) v.getTag();
		}

		FeedPicture pic = (FeedPicture) getItem(position);
		// The empty cell gets a transparent drawable, so a recycled cell does not keep an old
		// image.
		if (pic == null) {
			holder.imageView.setImageDrawable(new ColorDrawable(
					android.graphics.Color.TRANSPARENT));
		} else {
			// The loading drawable covers any stale image while ImageLoader fetches thumbUrl.
			holder.imageView.setImageResource(R.drawable.loading_blue);
			ImageLoader.getInstance().displayImage(pic.thumbUrl, holder.imageView,
					options);
		}
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		FeedPicture pic = (FeedPicture) getItem(position);
		// Taps on the empty cell are ignored.
		if (pic == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(context, ImageGalleryActivity.class);
		ArrayList ps = new ArrayList();
		if (item != null) {
			// The gallery gets the full-size url of each picture rather than thumbUrl.
			for (FeedPicture p : (ArrayList<FeedPicture>) item.pics) {
				ps.add(p.url);
			}
			intent.putExtra("key_imgs", ps);
		}
		// The index comes from the feed's own list, so in the four-picture layout position 3 gives
		// index 2.
		intent.putExtra("key_index", item.pics.indexOf(pic));
		AppUtil.startActivity(context, intent);
	}
}
