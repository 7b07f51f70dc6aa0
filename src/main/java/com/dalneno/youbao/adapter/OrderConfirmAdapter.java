/*
 * Lists CartItem entries for order confirmation, showing each one's goods name and buy count.
 * getView inflates item_order_confirm once per row and keeps an OrderConfirmAdapter$ViewHolder in
 * the row's tag for reuse. The list given to the constructor or setItems is used directly as the
 * backing data.
 */
package com.dalneno.youbao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalneno.youbao.R;
import com.dalneno.youbao.model.CartItem;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmAdapter extends BaseAdapter {

    private List items = new ArrayList();
    LayoutInflater inflater;

    public OrderConfirmAdapter(final LayoutInflater inflater, List items) {
        this.items = items;
        this.inflater = inflater;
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderConfirmAdapter$ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_confirm, parent, false);
            holder = new OrderConfirmAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderConfirmAdapter$ViewHolder) convertView.getTag();
        }

        CartItem item = (CartItem) items.get(position);
        // A null entry leaves the row's views as they were. Otherwise a buyCount of 3 shows as
        // "3人次".
        if (item != null) {
            holder.mTvBidNum.setText(item.buyCount + "人次");
            holder.mTvDesc.setText(item.goodsName);
        }
        return convertView;
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged.
     */
    public void setItems(List items) {
        this.items = items;
    }
}
