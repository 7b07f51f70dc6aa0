/*
 * Holds the four views of one row; ButterKnife.bind finds the matching binder by appending
 * $$ViewBinder to this class name and then fills the annotated fields.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalneno.youbao.R;

import butterknife.Bind;
import butterknife.ButterKnife;

class SaiDanAdapter$ViewHolder {
    @Bind(R.id.item_iv_goodsicon)
    ImageView mIvGoodsicon;
    @Bind(R.id.item_tv_goodsname)
    TextView mTvGoodsname;
    @Bind(R.id.item_tv_period)
    TextView mTvPeriod;
    @Bind(R.id.item_tv_saidan)
    TextView mTvSaiDan;

    SaiDanAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
