/*
 * Feeds the confirm activity's list of payment options into a list view, one row per option with
 * an icon, a label and a check box. Rows are recycled through a view holder kept as the view tag.
 * Each bind attaches a click listener tied to that row's option, so selecting a row calls back
 * into the activity.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellano.account.pay.model.PayInfo;
import com.dalneno.youbao.R;

class OrderConfirmAdapter2 extends BaseAdapter {

    final OrderConfimActivity activity;

    OrderConfirmAdapter2(final OrderConfimActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.payOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.payOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id refers to a different option after the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View tag = convertView;
        OrderConfirmViewHolder holder = null;
        // New rows inflate the item layout and cache its three child views in a holder set as the
        // tag; recycled rows read that holder back, which relies on every row having been built in
        // this branch.
        if (tag == null) {
            tag = activity.inflater.inflate(R.layout.order_confirm_item, null);
            holder = new OrderConfirmViewHolder(this);
            holder.imageView = (ImageView) tag.findViewById(R.id.order_confirm_item_iv);
            holder.textView = (TextView) tag.findViewById(R.id.order_confirm_item_tv);
            holder.checkBox = (CheckBox) tag.findViewById(R.id.order_confirm_item_cb);
            tag.setTag(holder);
        } else {
            holder = (OrderConfirmViewHolder) tag.getTag();
        }

        final PayInfo item = (PayInfo) activity.payOptions.get(position);
        holder.textView.setText(item.orderSerial);
        // The option's code field is passed directly as a drawable resource id.
        holder.imageView.setImageResource(item.code);

        // The checked flag also sets the label color: red when checked, default black otherwise.
        if (item.checked) {
            holder.checkBox.setChecked(true);
            holder.textView.setTextColor(activity.getResources().getColor(R.color.redcolor));
        } else {
            holder.checkBox.setChecked(false);
            holder.textView.setTextColor(activity.getResources().getColor(R.color.black_default));
        }

        // Set on every bind, because a recycled row may still carry the enabled state of the
        // option it showed before.
        tag.setEnabled(item.enabled);

        // A new listener is made on each bind so the row acts on the option it currently shows.
        tag.setOnClickListener(new OrderConfirmItemClickListener(this, item));
        return tag;
    }

}
