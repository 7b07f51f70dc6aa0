/*
 * Shows a paged list of recharge records, ten to a page, from Amount items stored by
 * AbstractPagedAdapter. getView recycles tagged holders and fills in the channel, time and sum. A
 * failure that the base class leaves unhandled starts a RechargeRecordLoadTask, and detach clears
 * queued handler work and the items.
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
import com.dalneno.youbao.model.Amount;

import java.util.Date;
import java.util.Map;

public class RechargeRecordAdapter extends AbstractPagedAdapter {
	public RechargeRecordAdapter(Context context) {
		super(context);
		this.inflater = LayoutInflater.from(context);
		// Set in the constructor, so the page size is already in place before any refresh or
		// loadMore.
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
		RechargeRecordAdapter$ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_recharge_record, parent, false);
			holder = new RechargeRecordAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RechargeRecordAdapter$ViewHolder) convertView.getTag();
		}

		Object item = getItem(position);
		if (item instanceof Amount) {
			Amount entity = (Amount) item;
			holder.tvRechargeChannel.setText(entity.currencyCode);
			holder.tvRechargeTime.setText(DateFormatUtil.formatSeconds(new Date(entity.cents)));
			// The recharge_sum string resource is formatted with rate as its argument.
			holder.tvRechargeSum.setText(getContext().getString(R.string.recharge_sum, entity.rate));
		}

		return convertView;
	}

	@Override
	protected boolean handleLoadFailure(Map params, DataListener listener) {
		if (!super.handleLoadFailure(params, listener)) {
			// The task receives only the adapter and the listener, not params. The method returns
			// true in both branches.
			TaskExecutor.executeCached(new RechargeRecordLoadTask(this, listener));
		}
		return true;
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
	public void detach() {
		super.detach();
		// A null token removes every pending message and runnable on handler, not just one kind.
		handler.removeCallbacksAndMessages(null);
		clearItems();
		ButterKnife.unbind(this);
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

	private LayoutInflater inflater;
	Handler handler = new Handler();

}
