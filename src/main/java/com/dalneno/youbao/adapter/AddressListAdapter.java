/*
 * Shows a paged list of addresses, each held as an Order, and opens the edit screen for one when
 * its edit button is pressed. getView inflates or reuses a row, then draws the receiver, phone,
 * combined region text and a background that marks the checked entry. It also stores the Order as
 * the edit button's tag, which onClick reads back to fill the intent extras for the edit activity.
 * Loading goes through handleLoadFailure, which runs an AddressLoadTask when the base class does
 * not take the request.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.AddressEditActivity;
import com.dalneno.youbao.model.Order;
import com.dalneno.youbao.push2.HtmlUtil;

import java.util.Map;

/**
 * 地址列表适配器
 */
public class AddressListAdapter extends AbstractPagedAdapter implements
		View.OnClickListener {

	private LayoutInflater inflater;
	Handler handler = new Handler();

	public AddressListAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(getContext());
	}

	@Override
	public int getCount() {
		return getItemCount();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	/**
	 * Item ids are simply the row positions.
	 */
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressListAdapter$ViewHolder holder = null;
		// A new row gets a holder saved as its tag, and a recycled row reuses that holder, so the
		// views are looked up only once per row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_address,
					parent, false);
			holder = new AddressListAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (AddressListAdapter$ViewHolder) convertView.getTag();
		}
		Object object = getItem(position);
		if (object instanceof Order) {
			Order order = (Order) object;
			holder.address = order;
			// Appending an empty string turns any value into text, so a null name shows as "null"
			// rather than failing.
			holder.tvReceiver.setText(order.name + "");
			holder.tvTelephone.setText(order.code + "");
			bindAddressDetail(holder.tvDetail, order);
			if (order.checked) {
				holder.layoutAddress
						.setBackgroundResource(R.color.bg_item_default);
			} else {
				holder.layoutAddress
						.setBackgroundResource(R.color.bg_item_normal);
			}
			// One listener serves every row, so this tag is how onClick finds the address that was
			// tapped.
			holder.btnEdit.setTag(order);

		}
		return convertView;
	}

	/**
	 * Builds the detail line from the labels of up to four region options run together with no
	 * separators, then a space and the remark. For example, labels "A", "B" and "C" with no
	 * fallback option and remark "No. 5" give "ABC No. 5". The text is appended to whatever the
	 * view holds, which is why the view is reset first.
	 */
	private void bindAddressDetail(TextView view, Order order) {
		view.setText("");
		if (order.checked) {
			CharSequence html = HtmlUtil.colorText("", "");
			view.setText(html);
		}
		StringBuffer sb = new StringBuffer();
		if (order.primaryOption != null) {
			sb.append(order.primaryOption.label);
		}
		if (order.secondaryOption != null) {
			sb.append(order.secondaryOption.label);
		}
		if (order.tertiaryOption != null) {
			sb.append(order.tertiaryOption.label);
		}
		if (order.fallbackOption != null) {
			sb.append(order.fallbackOption.label);
		}
		sb.append(" ").append(order.remark);
		view.append(sb.toString());
	}

	@Override
	protected boolean handleLoadFailure(Map parameters, DataListener listener) {
		// The base class gets the first chance at the request; only when it returns false is a new
		// AddressLoadTask run on the cached executor. The method returns true either way.
		if (!super.handleLoadFailure(parameters, listener)) {
			TaskExecutor.executeCached(new AddressLoadTask(this, listener));
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_edit:
				Object tag = v.getTag();
				if (tag instanceof Order) {
					Order order = (Order) tag;
					// Any exception while building or starting the intent is printed and
					// swallowed, so the edit screen simply does not open.
					try {
						Intent intent = new Intent();
						intent.setClass(getContext(), AddressEditActivity.class);
						intent.putExtra("key_addressid",
								order.orderId);
						intent.putExtra("key_address",
								order.remark);
						intent.putExtra("key_receiver",
								order.name);

						intent.putExtra("key_tel",
								order.code);
						intent.putExtra("key_default",
								order.checked);
						// Each region level sends both its id and its label as separate extras.
						intent.putExtra(
								"key_province",
								order.primaryOption.id);
						intent.putExtra(
								"key_province_name",
								order.primaryOption.label);

						intent.putExtra("key_city",
								order.secondaryOption.id);
						intent.putExtra("key_city_name",
								order.secondaryOption.label);

						intent.putExtra("key_county",
								order.tertiaryOption.id);
						intent.putExtra("key_county_name",
								order.tertiaryOption.label);

						intent.putExtra("key_town",
								order.fallbackOption.id);
						intent.putExtra("key_town_name",
								order.fallbackOption.label);

						AppUtil.startActivity(getContext(), intent);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				break;
			default:
				break;
		}
	}
}
