/*
 * Shows a list of code strings and highlights the one equal to the code passed in at construction.
 * Loading starts only from refresh, which wraps the caller's listener in a DuoBaoCodesListener and
 * passes it to handleLoadFailure. That method starts a DuoBaoCodesLoadTask when the base class
 * does not take the request. Auto-load, reload and loadMore are overridden to do nothing, and
 * detach drops the handler's pending work and clears the items.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.push2.HtmlUtil;

import java.util.Map;

public class DuoBaoCodesAdapter extends AbstractPagedAdapter {

	private LayoutInflater inflater;

	public DuoBaoCodesAdapter(Context context, String periodId,
							  String ticketId, String key) {
		super(context);
		this.inflater = LayoutInflater.from(context);
		// The period and ticket ids go into package-private fields, so other classes in this
		// package can read them.
		periodNo = periodId;
		ticketNo = ticketId;
		myCode = key;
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
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DuoBaoCodesAdapter$ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_codes,
					parent,	false);
			holder = new DuoBaoCodesAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (DuoBaoCodesAdapter$ViewHolder) convertView.getTag();
		}
		Object object = getItem(position);
		if (object instanceof String) {
			// equals is called on the item, so a null myCode simply means no row is highlighted.
			if (object.equals(myCode)) {
				CharSequence whiteText = HtmlUtil.colorText((String) object, "#FE573D");
				holder.tvMyCode.setText(whiteText);
			} else {
				holder.tvMyCode.setText(object + "");
			}
		}
		return convertView;
	}

	Handler handler = new Handler();

	String periodNo;

	String ticketNo;

	private String myCode;

	@Override
	public void disableAutoLoad() {
	}

	@Override
	public void enableAutoLoad() {
	}

	@Override
	public void reload() {
	}

	@Override
	public void refresh(final PageListener listener) {
		// Parameters are null here, and that null is what the load task receives when the base
		// class returns false.
		handleLoadFailure(null, new DuoBaoCodesListener(this, listener));
	}

	@Override
	public void loadMore(PageListener listener) {
	}

	@Override
	protected boolean handleLoadFailure(Map parameters, DataListener listener) {
		if (!super.handleLoadFailure(parameters, listener)) {
			TaskExecutor.executeCached(new DuoBaoCodesLoadTask(this, parameters,
					listener));
		}
		return true;
	}

	@Override
	public void detach() {
		super.detach();
		ButterKnife.unbind(this);
		// Passing null removes every pending callback and message posted to this handler.
		handler.removeCallbacksAndMessages(null);
		clearItems();
	}

}
