/*
 * Binds a list of Feed items to recycled rows. getView fills a ViewHolder with the user,
 * description, picture grid, goods period and relative date, and registers the adapter itself as
 * the click listener on the name, avatar, content area and action button. Each clicked view
 * carries its data in its tag, a UserBase or a Feed, which onClick reads back to choose the
 * activity to launch by class name. Items arrive through setItems and must be Feed instances,
 * because getItemId and getView cast them.
 */
package com.dalneno.feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.ImageOptions;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.feed.R;
import com.dalneno.feed.model.Feed;
import com.dalneno.feed.model.UserBase;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedAdapter extends BaseAdapter implements OnClickListener {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Raw list; setItems replaces it by reference, so getCount follows the size of the caller's
	 * list.
	 */
	private List items = new ArrayList();

	public FeedAdapter(Context context, LayoutInflater inflater) {
		this.context = context;
		this.inflater = inflater;
	}

	@Override
	public boolean hasStableIds() {
		return true;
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
		// hasStableIds returns true, so each row's id is its feedId and should not change for the
		// same feed.
		return ((Feed) items.get(position)).feedId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;

		// A new row inflates item_feed once and stores its ViewHolder as the tag; recycled rows
		// reuse that holder.
		if (v == null) {
			v = inflater.inflate(R.layout.item_feed, parent, false);
			holder = new ViewHolder(v);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		Feed f = (Feed) getItem(position);
		holder.descView.setText(f.description);

		if (f.userBase != null) {
			holder.nameView.setText(f.userBase.nickName);
			ImageLoader.getInstance().displayImage(f.userBase.avatarUrl, holder.avatar,
					ImageOptions.avatarOptions());

			// The UserBase tags let onClick open the poster's personal page from either the name
			// or the avatar.
			holder.nameView.setTag(f.userBase);
			holder.avatar.setTag(f.userBase);
			holder.nameView.setOnClickListener(this);
			holder.avatar.setOnClickListener(this);
			if(!StringUtil.isEmpty(f.userBase.userId)){
				// The logged-in account id is turned into a string before comparing, so a numeric
				// id matches a userId holding the same digits.
				if(f.userBase.userId.equals(""+AccountManager.getInstance().getUserId(context))){
					holder.opButton.setText("");
				}else{
					holder.opButton.setText("");
				}
			}else{
				holder.opButton.setText("");
			}
		} else {
			// A recycled row must not keep the previous feed's user.
			holder.nameView.setText("");
			ImageLoader.getInstance().displayImage(null, holder.avatar, ImageOptions.avatarOptions());
			holder.nameView.setTag(null);
			holder.avatar.setTag(null);
			holder.opButton.setText("");
		}

		// pics must not be null. A new PicAdapter is built on every bind because a recycled row
		// may now show another feed; it also acts as the grid's item click listener.
		if (f.pics.size() > 0) {
			holder.picGrid.setVisibility(View.VISIBLE);
			PicAdapter picAdapter = new PicAdapter(context, f, inflater,
					ImageOptions.loadingOptions());
			holder.picGrid.setAdapter(picAdapter);
			holder.picGrid.setOnItemClickListener(picAdapter);
		} else {
			holder.picGrid.setVisibility(View.GONE);
		}

		if (f.period != null) {
			holder.goodsNameView.setText(f.period.goodsName + "(" + f.period.goodsDesc + ")");
			holder.periodView.setText(String.format(
					context.getString(R.string.period), f.period.periodId));
		}
		
		// poTime is taken as epoch milliseconds by new Date.
		holder.dateView.setText(DateFormatUtil.formatRelative(new Date(
				f.poTime)));

		
		
		holder.item = f;
		// The Feed tags let onClick recover the row's feed without a position lookup.
		holder.contentLayout.setTag(holder.item);
		holder.contentLayout.setOnClickListener(this);
		holder.opButton.setTag(holder.item);
		holder.opButton.setOnClickListener(this);
		return v;
	}

	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; each branch checks the tag's type first, so a view without the
		// expected tag does nothing.
		int id = v.getId();
		if (id == R.id.tv_user || id == R.id.iv_head) {
			if (v.getTag() instanceof UserBase) {
				UserBase base = (UserBase) v.getTag();
				Intent intent = new Intent();
				intent.setClassName(context,
						"com.dalneno.youbao.activity.PersonalCenterActivity");
				intent.putExtra("key_userid", base.userId);
				AppUtil.startActivity(context, intent);
			}
		} else if (id == R.id.layout_feed_content) {
			if(v.getTag() instanceof Feed){
				try {
					Feed feed = (Feed)v.getTag();
					Intent intent = new Intent();
					intent.setClassName(context, "com.dalneno.youbao.activity.GoodsDetailActivity");
					// A null period throws here; the exception is caught and printed, and no
					// screen opens.
					intent.putExtra("period_id",feed.period.periodId);
					AppUtil.startActivity(context, intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (id == R.id.btn_op) {
			if (v.getTag() instanceof Feed) {
				Feed feed = (Feed) v.getTag();
				// Without a user, a period or a userId, the button falls back to goods detail, and
				// the early return keeps the comparison below from dereferencing a null userBase.
				if (feed.userBase == null || feed.period == null
						|| StringUtil.isEmpty(feed.userBase.userId)) {
					try {
						Intent intent = new Intent();
						intent.setClassName(context,
								"com.dalneno.youbao.activity.GoodsDetailActivity");
						intent.putExtra("period_id", feed.period.periodId);
						AppUtil.startActivity(context, intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return;
				}
				//判断是不是发布人
				if(feed.userBase.userId.equals(""+AccountManager.getInstance().getUserId(context))){
					try {
						Analytics.onEventWithLabel(context, 10000401, "");
						String clsStr = "com.dalneno.youbao.activity.DuoBaoActivity";
						Intent intent = new Intent();
						intent.setClassName(context, clsStr);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("TAB_INDEX", 0);
						AppUtil.startActivity(context, intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					try {
						Analytics.onEvent(context, 10000402);
						Intent intent = new Intent();
						intent.setClassName(context, "com.dalneno.youbao.activity.GoodsDetailActivity");
						intent.putExtra("period_id",feed.period.periodId);
						AppUtil.startActivity(context, intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}
		}
	}
}
