/*
 * Shows a paged list of Promotion tickets, ten per page, built on AbstractPagedAdapter. Loads
 * start through handleLoadFailure. When the base class has not already finished the request, a
 * ThemeTicketsLoadTask runs on the cached executor with the callback, and results return through
 * that callback. getView styles each row from the promotion's active flag and maxCount.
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
import com.dalneno.youbao.model.Promotion;

import java.util.Date;
import java.util.Map;

public class ThemeTicketsAdapter extends AbstractPagedAdapter {
	/**
	 * The Handler binds to the looper of the thread that builds the adapter, so the adapter is
	 * constructed on a thread with a looper, such as the main thread.
	 */
	Handler handler = new Handler();

	public ThemeTicketsAdapter(Context context,int productId) {
		super(context);
		setPageSize(10);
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
		ThemeTicketsAdapter$ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_themetickets, parent, false);
			viewHolder = new ThemeTicketsAdapter$ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ThemeTicketsAdapter$ViewHolder) convertView.getTag();
		}

		Object item = getItem(position);
		if (item instanceof Promotion) {
			Promotion pro = (Promotion) item;
			// Concatenating with "" turns a null title into the text "null".
			viewHolder.tvName.setText(pro.title + "");
			// Date(long) reads startTime and endTime as epoch milliseconds, and they are shown as
			// year-month-day.
			viewHolder.tvStarttime.setText(DateFormatUtil.format("yyyy-MM-dd", new Date(pro.startTime)) + "");
			viewHolder.tvEndtime.setText(DateFormatUtil.format("yyyy-MM-dd", new Date(pro.endTime)) + "");
			// Inactive tickets with a positive maxCount get the grey style, and all others get the
			// green one. Both branches set the drawable, the background and both text colours, so
			// a recycled row never keeps the other style.
			if(!pro.active && pro.maxCount>0){				
				viewHolder.ivThemeTickets.setImageResource(R.drawable.theme_tickets);
				viewHolder.layoutThemetickets.setBackgroundColor(getContext().getResources().getColor(R.color.color_efefef));
				viewHolder.tvEndtime.setTextColor(getContext().getResources().getColor(R.color.color_d7d7d7));
				viewHolder.tvStarttime.setTextColor(getContext().getResources().getColor(R.color.color_d7d7d7));
			}else{
				viewHolder.ivThemeTickets.setImageResource(R.drawable.theme_tickets_green);
				viewHolder.layoutThemetickets.setBackgroundColor(getContext().getResources().getColor(R.color.blue_8a7ae7));
				viewHolder.tvEndtime.setTextColor(getContext().getResources().getColor(R.color.color_f7f4fe));
				viewHolder.tvStarttime.setTextColor(getContext().getResources().getColor(R.color.color_f7f4fe));
			}

			if(pro.active){
				viewHolder.ivExpried.setVisibility(View.VISIBLE);
			}else{
				viewHolder.ivExpried.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	@Override
	protected boolean handleLoadFailure(Map params, DataListener callback) {
		boolean handled = super.handleLoadFailure(params, callback);
		if (!handled) {
			TaskExecutor.executeCached(new ThemeTicketsLoadTask(this, callback));
		}
		// Returns true in both cases, so a further subclass sees every request as handled.
		return true;
	}
}
