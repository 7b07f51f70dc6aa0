/*
 * Adapter listing the payment methods in PaymentActionActivity.methods. Each row shows a PayInfo's
 * orderSerial as its name and its code as the icon resource, with the checkbox and text color
 * following its checked flag. The bound PayInfo is also stored in the row's holder, where
 * PaymentWayClickListener reads it to move the selection.
 */
package com.vellano.account.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellano.account.pay.model.PayInfo;
import com.solvelia.account.R;

class PaymentWayAdapter extends BaseAdapter {
    PaymentWayAdapter(PaymentActionActivity activity) {
        this.activity = activity;
    }

    final PaymentActionActivity activity;

    @Override
    public int getCount() {
        return activity.methods.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.methods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        PaymentWayViewHolder holder;

        // Views are looked up only when a row is inflated; recycled rows bring their holder back
        // through the tag.
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.payment_way_item, null);
            holder = new PaymentWayViewHolder(activity);
            holder.icon = (ImageView) convertView.findViewById(R.id.payment_way_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.payment_way_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.payment_way_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (PaymentWayViewHolder) convertView.getTag();
        }

        PayInfo method = (PayInfo) activity.methods.get(i);
        // way must be set on every bind, since the click listener selects holder.way and a
        // recycled row would otherwise still point at its previous method.
        holder.way = method;

        holder.nameView.setText(method.orderSerial);
        holder.icon.setImageResource(method.code);

        // Checked rows get a ticked box and txt_title color; unchecked rows get txt_tab.
        if (method.checked) {
            holder.checkBox.setChecked(true);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.txt_title));
        } else {
            holder.checkBox.setChecked(false);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.txt_tab));
        }
        convertView.setOnClickListener(new PaymentWayClickListener(this, method));
        return convertView;
    }
}
