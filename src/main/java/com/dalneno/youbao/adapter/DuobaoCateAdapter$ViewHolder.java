/*
 * Holds one category row's views and the commodity it currently shows. The constructor binds the
 * views and routes both clickable views to the adapter's single click handler.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Commodity;

class DuobaoCateAdapter$ViewHolder {
    final DuobaoCateAdapter adapter;
    /**
     * Replaced on every getView call, so it names the commodity now drawn in this recycled row;
     * flyToCart reads it.
     */
    Commodity item;
    /**
     * These fields stay package-visible because the binder class assigns them directly.
     */
    @Bind(R.id.iv_goods_icon) ImageView ivGoodsIcon;
    @Bind(R.id.btn_input_car) TextView btnInputCar;
    @Bind(R.id.tv_goods_name) TextView tvGoodsName;
    @Bind(R.id.progress_participate) ProgressBar progressParticipate;
    @Bind(R.id.tv_needall) TextView tvNeedall;
    @Bind(R.id.tv_remainder_num) TextView tvRemainderNum;
    @Bind(R.id.iv_goods_cate_flag) ImageView ivGoodsCateFlag;
    @Bind(R.id.layout_duobao_cate_item) RelativeLayout layoutDuobaoCateItem;

    DuobaoCateAdapter$ViewHolder(DuobaoCateAdapter adapter, View view) {
        this.adapter = adapter;
        // ButterKnife.bind finds the binder named after this class plus $$ViewBinder. It has to
        // run first because the listener calls below use the fields it fills.
        ButterKnife.bind(this, view);
        layoutDuobaoCateItem.setOnClickListener(adapter);
        btnInputCar.setOnClickListener(adapter);
    }
}
