/*
 * Holds one participant row's avatar, name line and count line. The constructor only binds the
 * views; these rows register no click listeners.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class GoodsDetailAdapter$ViewHolder {
    final GoodsDetailAdapter adapter;
    @Bind(R.id.iv_participate_userface) ImageView ivParticipateUserface;
    @Bind(R.id.tv_participate_username_ip) TextView tvParticipateUsernameIp;
    @Bind(R.id.tv_participate_num) TextView tvParticipateNum;

    GoodsDetailAdapter$ViewHolder(GoodsDetailAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
