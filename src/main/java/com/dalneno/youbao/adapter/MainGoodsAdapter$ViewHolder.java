/*
 * Caches one goods row's six widgets as that view's tag. It also holds the Commodity shown and the
 * layout type the row was inflated for.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Commodity;

class MainGoodsAdapter$ViewHolder {
    final MainGoodsAdapter owner;
    @Bind(R.id.main_goods_item_cateFlag)
    ImageView mainGoodsItemCateFlag;
    @Bind(R.id.main_goods_item_icon)
    ImageView mainGoodsItemIcon;
    @Bind(R.id.main_goods_item_name)
    TextView mainGoodsItemName;
    @Bind(R.id.main_goods_item_progress_participate)
    TextView mainGoodsItemProgressPercent;
    @Bind(R.id.main_goods_item_progress)
    ProgressBar mainGoodsItemProgress;
    @Bind(R.id.main_goods_item_input_shopcart)
    TextView mainGoodsItemInputCart;


    public Commodity goodsItem;
    /**
     * Starts at 2; MainGoodsAdapter.getView overwrites it and compares it with its own viewType to
     * decide whether a recycled row can be reused.
     */
    int viewType;

    public MainGoodsAdapter$ViewHolder(MainGoodsAdapter adapter,View view) {
        this.owner = adapter;
        this.viewType = 2;
        ButterKnife.bind(this, view);
    }
}
