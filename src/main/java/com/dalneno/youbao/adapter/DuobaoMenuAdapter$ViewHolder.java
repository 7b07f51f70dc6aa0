/*
 * Holds a menu row's icon, label and current menu item. The constructor binds the views and makes
 * the adapter the whole row's click listener.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;
import com.dalneno.youbao.model.MenuType;

class DuobaoMenuAdapter$ViewHolder{
    final DuobaoMenuAdapter adapter;
    /**
     * Set on each getView call; onClick reads it to build the intent.
     */
    MenuType item;
    @Bind(R.id.iv_menu) ImageView ivMenu;
    @Bind(R.id.tv_menu) TextView tvMenu;
    DuobaoMenuAdapter$ViewHolder(DuobaoMenuAdapter adapter, View view){
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        view.setOnClickListener(adapter);
    }
}
