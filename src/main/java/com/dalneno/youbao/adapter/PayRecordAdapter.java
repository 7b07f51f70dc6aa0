/*
 * Shows a list of ParcelableItem payment records, one item_paid_commodity row each, with goods
 * name, period, quantity and bid number. Rows are reused through a PayRecordAdapter$ViewHolder
 * kept in the row's tag. Every text is either set or cleared on each bind, so a recycled row never
 * keeps old values.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.parcel.ParcelableItem;

import java.util.List;

public class PayRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List items;

    public PayRecordAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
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
        PayRecordAdapter$ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_paid_commodity, parent, false);
            holder = new PayRecordAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PayRecordAdapter$ViewHolder) convertView.getTag();
        }

        // A null item or product clears the row's text and returns early.
        ParcelableItem item = (ParcelableItem) getItem(position);
        if (item == null || item.product == null) {
            holder.mTvGoodsName.setText("");
            holder.mTvPeriod.setText("");
            holder.mTvNumDesc.setText("");
            holder.mTvBidNum.setText("");
            return convertView;
        }

        holder.mTvGoodsName.setText(item.product.goodsName);
        // A periodId of 12 shows as "商品期号: 12", and a quantity of 3 below shows as "3人次".
        holder.mTvPeriod.setText("商品期号: " + item.product.periodId);
        holder.mTvNumDesc.setText(item.quantity + "人次");

        // The bid number is set only for a non-empty label; otherwise the view is cleared.
        if (!StringUtil.isEmpty(item.label)) {
            holder.mTvBidNum.setText("夺宝号码: " + item.label);
        } else {
            holder.mTvBidNum.setText("");
        }

        return convertView;
    }

}
