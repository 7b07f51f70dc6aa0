/*
 * Feeds a paged list of pre-released lottery rows into an adapter view, with paging and item
 * storage handled by AbstractPagedAdapter. getView reuses a tagged holder where it can and fills
 * it from a Commodity item. A load failure that the base class does not handle starts a
 * PreReleasedLoader, and detach drops queued handler work and the stored items.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.HtmlUtil;
import com.dalneno.youbao.push2.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.Map;

public class PreReleasedAdapter extends AbstractPagedAdapter {

	private LayoutInflater inflater;
	long lotteryId;
	long userId;

	public PreReleasedAdapter(Context context, long lotteryId, long userId) {
		super(context);
		this.inflater = LayoutInflater.from(context);
		this.lotteryId = lotteryId;
		this.userId = userId;
	}

	@Override
	public int getCount() {
		return getItemCount();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id does not follow its item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PreReleasedAdapter$ViewHolder holder;
		// A row is inflated only when there is none to recycle. The holder is kept as the view's
		// tag, so later calls skip the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_pre_released, parent, false);
			holder = new PreReleasedAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (PreReleasedAdapter$ViewHolder) convertView.getTag();
		}
		Object item = getItem(position);
		// Items of any other type leave the recycled row's previous text in place.
		if (item instanceof Commodity) {
			Commodity entity = (Commodity) item;

			holder.tvLotteryPeriodNum.setText("期号：" + entity.id);
			holder.tvLuckynum.setText(entity.title);
			// startTime is passed to formatMillis as milliseconds since the epoch.
			holder.tvLotteryOpenTime.setText("（揭晓时间：" + DateFormatUtil.formatMillis(new Date(entity.startTime)) + ")");

			// The user fields are cleared first, so each null level leaves its own fields empty
			// instead of showing a recycled row's old user data.
			holder.ivLuckyUserface.setTag(null);
			ImageLoader.getInstance().displayImage(null, holder.ivLuckyUserface, ImageOptions.getRoundedOptions());
			holder.tvLuckyUsername.setText("");
			holder.tvLuckyIpinfo.setText("");
			holder.tvLuckyUserid.setText("");
			holder.tvLuckyUserParticipateNum.setText("");
			if (entity.media != null) {
				if (entity.media.image != null) {
					if (entity.media.image.user != null) {
						holder.ivLuckyUserface.setTag(entity.media.image.user.avatarUrl);
						ImageLoader.getInstance().displayImage(entity.media.image.user.avatarUrl, holder.ivLuckyUserface,
								ImageOptions.getRoundedOptions());
						holder.tvLuckyUsername.setText(entity.media.image.user.nickName);
					}
					// These two lines run whenever image is non-null, even when it has no user, so
					// the IP and the user id can appear beside an empty name.
					holder.tvLuckyIpinfo.setText("(" + entity.media.ipArea + " IP:" + entity.media.ip + ")");
					holder.tvLuckyUserid.setText(entity.media.image.userId + "(唯一不变标识)");
				}

				holder.tvLuckyUserParticipateNum.setText(HtmlUtil.colorText(entity.media.mediaType, "#FE573D"));
				holder.tvLuckyUserParticipateNum.append("人次");
			}
		}
		return convertView;
	}

	@Override
	public void refresh(PageListener pageListener) {
		super.refresh(pageListener);
	}

	@Override
	public void loadMore(PageListener pageListener) {
		super.loadMore(pageListener);
	}

	@Override
	public void reload() {
	}

	@Override
	public void disableAutoLoad() {
	}

	@Override
	public void enableAutoLoad() {
	}

	/**
	 * The base detach runs first; anything still queued on handler is then removed before the
	 * items are cleared.
	 */
	@Override
	public void detach() {
		super.detach();
		ButterKnife.unbind(this);

		handler.removeCallbacksAndMessages(null);
		clearItems();
	}

	@Override
	protected boolean handleLoadFailure(Map params, DataListener listener) {
		// Always returns true, so the caller treats every failure as handled, whether the base
		// class dealt with it or a new loader was started.
		if (!super.handleLoadFailure(params, listener)) {
			TaskExecutor.executeCached(new PreReleasedLoader(this, params, listener));
		}
		return true;
	}

	/**
	 * Built without a Looper argument, so it is tied to the looper of the thread that constructs
	 * the adapter.
	 */
	Handler handler = new Handler();


}
