/*
 * Lists red packet rewards page by page and tracks which one is chosen. getView fills each Reward
 * row and styles it as expired or valid. It also marks the row whose id equals selectedId as
 * claimed, and keeps the last claimed row it draws as selectedPacket. clearSelection unmarks every
 * item while the list is editable.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Reward;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class RedPacketsAdapter extends AbstractPagedAdapter {

	/**
	 * Id of the reward to preselect; clearSelection sets it to -1.
	 */
	private long selectedId;
	boolean editable = false;
	/**
	 * Updated only from getView, so it reflects rows that have been drawn, not the whole list.
	 */
	private Reward selectedPacket = null;

	public RedPacketsAdapter(long selectedId, Context context) {
		super(context);
		this.selectedId = selectedId;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RedPacketsAdapter$ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_red_packet, parent, false);
			holder = new RedPacketsAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (RedPacketsAdapter$ViewHolder) convertView.getTag();
		}

		Object item = getItem(position);
		if (item instanceof Reward) {
			Reward entity = (Reward) item;

			holder.tvCoin.setText(entity.maxCount + "");
			holder.tvName.setText(entity.title + "");// name
			holder.tvStarttime.setText(DateFormatUtil.format("yyyy-MM-dd", new Date(entity.startTime)) + "");
			holder.tvEndtime.setText(DateFormatUtil.format("yyyy-MM-dd", new Date(entity.endTime)) + "");

			// 背景过期设置
			if (entity.active || entity.maxCount <= 0) {
				holder.layoutViewRedpackets.setBackgroundDrawable(getContext().getResources().getDrawable(
						R.drawable.bg_red_packet_expired));
				holder.layoutRedpackets.setBackgroundColor(getContext().getResources().getColor(
						R.color.bg_item_default));

				holder.tvEndtime.setTextColor(getContext().getResources().getColor(
						R.color.txt_red_packet_expired));
				holder.tvStarttime.setTextColor(getContext().getResources().getColor(
						R.color.txt_red_packet_expired));

				holder.tvCoin.setTextColor(getContext().getResources().getColor(R.color.txt_red_packet_expired));
				holder.tvCoinUnit.setTextColor(getContext().getResources().getColor(R.color.txt_red_packet_expired));
			} else {
				holder.layoutViewRedpackets.setBackgroundDrawable(getContext().getResources().getDrawable(
						R.drawable.bg_red_packet_valid));
				holder.layoutRedpackets.setBackgroundColor(getContext().getResources().getColor(
						R.color.bg_item_normal));
				holder.tvEndtime.setTextColor(getContext().getResources().getColor(
						R.color.txt_red_packet_valid));
				holder.tvStarttime.setTextColor(getContext().getResources().getColor(
						R.color.txt_red_packet_valid));

				holder.tvCoin.setTextColor(getContext().getResources().getColor(R.color.txt_red_packet_valid));
				holder.tvCoinUnit.setTextColor(getContext().getResources().getColor(R.color.txt_red_packet_valid));
			}
			if (entity.active) {
				holder.ivExpried.setVisibility(View.VISIBLE);
			} else {
				holder.ivExpried.setVisibility(View.GONE);
			}
			// This writes to the shared Reward, so the claim survives scrolling until
			// clearSelection resets it.
			if (entity.id == selectedId) {
				entity.claimed = true;
			}
			// If several items are claimed, selectedPacket ends up as whichever was drawn most
			// recently.
			if (entity.claimed) {
				selectedPacket = entity;
			}
			holder.checkbox.setChecked(entity.claimed);

			// level
			switch (entity.level) {
			case 0:
				holder.tvLimitDesc.setText("适用于一元有宝类所有商品");
				break;
			case 1:
				holder.tvLimitDesc.setText("适用于女性时尚类所有商品");
				break;
			case 2:
				holder.tvLimitDesc.setText("适用于数码电子类所有商品");
				break;
			case 3:
				holder.tvLimitDesc.setText("适用于美食天地类所有商品");
				break;
			}
		}
		// Runs for every row, even non-Reward items, so checkbox visibility always follows
		// editable.
		if (editable) {

			holder.checkbox.setVisibility(View.VISIBLE);
		} else {
			holder.checkbox.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	protected boolean handleLoadFailure(Map params, DataListener listener) {
		if (!super.handleLoadFailure(params, listener)) {
			TaskExecutor.executeCached(new RedPacketsLoadTask(this, listener));
		}
		return true;
	}

	Handler handler = new Handler();

	/**
	 * Null until a claimed row has been drawn, and null again after clearSelection.
	 */
	public Reward getSelectedPacket() {
		return selectedPacket;
	}

	/**
	 * Does not call notifyDataSetChanged, so rows already drawn keep their old checkbox visibility
	 * until the list redraws.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/** 清除选中状态 */
	public void clearSelection() {
		// Does nothing unless editable is true. Each stored item is cast to Reward.
		if (editable) {
			Iterator iterator = getItems().iterator();
			while (iterator.hasNext()) {
				((Reward) iterator.next()).claimed = false;
			}
			// With selectedId at -1, getView stops re-marking the old item, and
			// notifyDataSetChanged redraws every row with its checkbox cleared.
			selectedId = -1;
			selectedPacket = null;
			notifyDataSetChanged();
		}
	}

}
