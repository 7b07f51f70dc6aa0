/*
 * Shows a list of Media records, each row with an image, a name, a label and a button that opens
 * PicPickerActivity with that record. Callers fill the list through getItems and remove rows with
 * removeItem. Neither call notifies the view, so the caller calls notifyDataSetChanged.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.feed.activity.PicPickerActivity;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Media;
import com.dalneno.youbao.push2.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SaiDanAdapter extends BaseAdapter implements View.OnClickListener {
    List items = new ArrayList(0);
    LayoutInflater inflater;
    Context context;

    public SaiDanAdapter(LayoutInflater inflater, Context context) {
        this.inflater = inflater;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        // Each row is inflated once and keeps its holder in the view tag, which recycled views
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mine_undo_sd_item, parent, false);

            convertView.setTag(new SaiDanAdapter$ViewHolder(convertView));
        }
        Media item = (Media)getItem(position);
        SaiDanAdapter$ViewHolder holder = (SaiDanAdapter$ViewHolder)convertView.getTag();

        // The image is loaded from item.extra, and the name text is hash and md5 joined together.
        ImageLoader.getInstance().displayImage(item.extra, holder.mIvGoodsicon, ImageOptions.getPlaceholderOptions());
        holder.mTvGoodsname.setText(item.hash+item.md5);
        holder.mTvPeriod.setText("期号：" + item.id);
        // One listener serves every row; the Media stored as the button's tag tells onClick which
        // row was pressed.
        holder.mTvSaiDan.setOnClickListener(this);
        holder.mTvSaiDan.setTag(item);

        return convertView;
    }

    public void removeItem(long mediaId) {
        for (Media media : (List<Media>)items) {
            // Only the first match is removed; breaking right after the removal stops the for-each
            // before its iterator would throw ConcurrentModificationException.
            if (media != null && media.id == mediaId) {
                items.remove(media);
                break;
            }
        }
    }

    public List getItems() {
        return items;
    }

    @Override
    public void onClick(View v) {
        Media item = (Media)v.getTag();
        Intent intent = new Intent();
        // The whole Media goes into the intent under PRIZEINFO, and the adapter's stored context
        // starts the activity, not the view's context.
        intent.putExtra("PRIZEINFO", item);
        intent.setClass(v.getContext(), PicPickerActivity.class);
        AppUtil.startActivity(context,intent);
    }
}
