/*
 * List adapter that shows the center activity's items as icon-and-title rows. getView reuses
 * recycled rows through a PaymentCenterViewHolder kept in the row tag, and binds each row to a new
 * PaymentCenterClickListener for the item it now shows.
 */
package com.vellano.account.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvelia.account.R;

class PaymentCenterAdapter extends BaseAdapter {
    PaymentCenterAdapter(PaymentCenterActivity activity) {
        this.activity = activity;
    }

    final PaymentCenterActivity activity;

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        PaymentCenterViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views looked up once; later binds read them back from the tag.
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.payment_center_item, null);
            holder = new PaymentCenterViewHolder(activity);

            holder.icon = (ImageView) convertView.findViewById(R.id.image);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(holder);
        } else {
            holder = (PaymentCenterViewHolder) convertView.getTag();
        }

        // Every entry is cast to PaymentCenterItem, so items must hold only that type.
        PaymentCenterItem item = (PaymentCenterItem) activity.items.get(i);

        holder.titleView.setText(item.title);
        holder.icon.setImageResource(item.iconRes);

        // The listener is replaced on every bind because a recycled row may now show a different
        // item.
        convertView.setOnClickListener(new PaymentCenterClickListener(this, item));
        return convertView;
    }
}
