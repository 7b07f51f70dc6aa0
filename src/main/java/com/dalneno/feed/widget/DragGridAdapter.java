/*
 * Adapter that shows the grid's items as square thumbnails, optionally followed by one add tile.
 * It reads the item list, the add flag, the bitmap cache and maxCount straight from the owning
 * DragGridView. Thumbnails are decoded lazily in getView and stored in that cache by position, so
 * dragging can move the bitmaps along with the items.
 */
package com.dalneno.feed.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalneno.commonlib.util.ScreenUtil;
import com.dalneno.feed.R;
import com.dalneno.feed.model.DiyWallpaperShareItem;

class DragGridAdapter extends BaseAdapter {
	public int itemSize;
	final DragGridView gridView;

	public DragGridAdapter(DragGridView dragGridView) {
		this.gridView = dragGridView;
		itemSize = ScreenUtil.dpToPx(dragGridView.context, 50);
		WindowManager windowManager = (WindowManager) dragGridView.context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int width = display.getWidth();
		// The cast requires the grid to sit in a LinearLayout; any other parent's layout params
		// throw ClassCastException here.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dragGridView.gridView.getLayoutParams();
		// Four columns share the width left after margins, padding and three gaps. Example: width
		// 1080, no margins, padding 20 on each side, spacing 10 gives (1080 - 40 - 30) / 4 = 252
		// px per cell.
		itemSize = (width - params.rightMargin - params.leftMargin - dragGridView.gridView.getPaddingRight()
				- dragGridView.gridView.getPaddingLeft() - (int) dragGridView.horizontalSpacing * 3) / 4;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (gridView.addable) {
			// Reaching maxCount clears the grid's addable flag for good, so the add tile
			// disappears and later counts only include items.
			if (gridView.maxCount == gridView.items.size()) {
				gridView.addable = false;
				count = gridView.items.size();
			} else {
				count = gridView.items.size() + 1;
			}
		} else {
			count = gridView.items.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// The add slot has no backing item, so null is returned for it.
		if (gridView.addable && (gridView.items.size() == 0 || position == gridView.items.size())) {
			return null;
		}
		return gridView.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = LayoutInflater.from(gridView.context).inflate(R.layout.in_save_gridview_item, parent, false);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.works_thumnail);
			
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// The add tile is always the last position when addable is set.
		if (gridView.addable && position == getCount() - 1) {
			holder.thumbnail.setImageResource(R.drawable.icon_add_img_selector);
		} else {
			DiyWallpaperShareItem item = (DiyWallpaperShareItem) getItem(position);
			// A thumbnail is rebuilt when the cache has no entry for the position or its bitmap
			// was recycled.
			if (gridView.bitmapCache.get(position) == null
					|| ((Bitmap) gridView.bitmapCache.get(position)).isRecycled()) {
				Bitmap bitmap = createItemBitmap(item);
				gridView.bitmapCache.put(position, bitmap);
			}
			holder.thumbnail.setImageBitmap((Bitmap) gridView.bitmapCache.get(position));
		}
		return convertView;
	}

	/**
	 * 创建图片缩略图
	 *
	 * @param item
	 * @return
	 */
	private Bitmap createItemBitmap(DiyWallpaperShareItem item) {
		String path  = item.path;
		
		// The stored path is treated as a URI string, so plain file paths, file URIs and content
		// URIs all resolve to a file path.
		String imgPath = DragGridView.getPathFromUri(gridView.context, Uri.parse(path));
		return gridView.createThumbnail(imgPath, itemSize, itemSize);
	}

}
