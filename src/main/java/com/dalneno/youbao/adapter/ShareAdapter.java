/*
 * Lists the share targets from ShareTargets as rows of an icon and a label. The list is static, so
 * all instances share it, and each new adapter clears it and refills it with its own activity's
 * items.
 */
package com.dalneno.youbao.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalneno.youbao.R;
import com.dalneno.youbao.share.ShareItem;
import com.dalneno.youbao.share.ShareTargets;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends BaseAdapter {

	private Activity activity;
	private static final List shares = new ArrayList();
	private ShareTargets shareProvider;
	public ShareAdapter(Activity act) {
		activity = act;
		shares.clear();
        shareProvider = new ShareTargets(activity);
		shares.addAll(shareProvider.getShareItems());
	}
	
	@Override
	public int getCount() {
		return shares.size();
	}

	@Override
	public Object getItem(int position) {
		return shares.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareAdapter$ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.share_item, parent, false);
			// The holder is created once per inflated view and kept in its tag.
			holder = new ShareAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ShareAdapter$ViewHolder) convertView.getTag();
		}
		
		Object shareitem = getItem(position);
		// Items that are not a ShareItem leave the row's views as they were, which for a recycled
		// view means the previous row's content.
		if (shareitem instanceof ShareItem) {
			ShareItem item = (ShareItem) shareitem;
			holder.item = item;
			holder.ivShared.setImageDrawable(item.getIcon());
			holder.tvShared.setText(item.getLabel());
		}

		return convertView;
	}

}
