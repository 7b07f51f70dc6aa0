/*
 * Holds the icon, label and check box of one option row, so a recycled row skips the view lookups;
 * the adapter reference is only stored.
 */
package com.dalneno.youbao.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class OrderConfirmViewHolder {

    public ImageView imageView;
    public TextView textView;
    public CheckBox checkBox;
    final OrderConfirmAdapter2 adapter;

    public OrderConfirmViewHolder(final OrderConfirmAdapter2 adapter) {
        this.adapter = adapter;
    }

}
