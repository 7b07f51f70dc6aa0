/*
 * Binds the picker's picture list to the grid. Position 0 is the camera tile: launch-camera icon,
 * no checkbox, transparent mask, and the activity's thumbClickListener on both image and mask.
 * Every other position loads its file asynchronously through the shared ImageLoader, draws
 * checkbox and mask from whether its path is in selectedPaths, and routes taps to the activity's
 * own onClick, which reads the path from the mask's tag.
 */
package com.dalneno.feed.activity;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalneno.commonlib.util.ColorUtil;
import com.dalneno.feed.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;

/**
 * desc  : 图片列表
 */
class PicAdapter extends BaseAdapter {

    final PicPickerActivity activity;

    PicAdapter(PicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.picItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.picItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PicViewHolder vh = null;
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.in_pic_item, null);
            vh = new PicViewHolder(activity);
            vh.thumb = (ImageView) convertView.findViewById(R.id.image);
            vh.selectIcon = (ImageView) convertView.findViewById(R.id.imageSelected);
            vh.maskView = convertView.findViewById(R.id.zezao);
            convertView.setTag(vh);
        } else {
            vh = (PicViewHolder) convertView.getTag();
        }
        final PicItem item = (PicItem) activity.picItems.get(position);
        // The PicItem that loadPictures puts at index 0 has no path, so it is drawn as the camera
        // button instead of a photo.
        if (position == 0) {
            vh.thumb.setImageResource(R.drawable.in_button_launch_camera);
            vh.thumb.setOnClickListener(activity.thumbClickListener);
            vh.maskView.setBackgroundColor(Color.TRANSPARENT);
            vh.maskView.setOnClickListener(activity.thumbClickListener);
            vh.selectIcon.setVisibility(View.INVISIBLE);
        } else {
            ImageView thumb = vh.thumb;
            ImageView checkBox = vh.selectIcon;
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setImageResource(R.drawable.in_save_unchecked);
            // Placeholder image and unchecked icon are set first because a recycled cell may still
            // show another picture's image and state.
            thumb.setImageResource(R.drawable.in_filter_default);
            File file = new File(item.path);
            try {
                // Uri.decode undoes the percent escaping that fromFile applies, so a space in the
                // path stays a space; any failure leaves the placeholder in place.
                String imageUri = Uri.decode(Uri.fromFile(file).toString());
                ImageLoader.getInstance().displayImage(imageUri,new ImageViewAware(thumb),activity.displayOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (activity.selectedPaths.contains(item.path)) {
                checkBox.setImageResource(R.drawable.in_save_checked);
                vh.maskView.setBackgroundColor(ColorUtil.parseColor("#66000000"));
            } else {
                checkBox.setImageResource(R.drawable.in_save_unchecked);
                vh.maskView.setBackgroundColor(Color.TRANSPARENT);
            }
            // The image tag is the index among photos without the camera tile, e.g. grid position
            // 3 stores 2; the mask tag is the file path used to toggle selection.
            thumb.setTag(position - 1);
            thumb.setOnClickListener(activity);
            vh.maskView.setTag(item.path);
            vh.maskView.setOnClickListener(activity);
        }
        return convertView;
    }
}
