/*
 * Fills the four view fields of SaiDanAdapter$ViewHolder from a row view, and clears them again on
 * unbind.
 */
package com.dalneno.youbao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalneno.youbao.R;

import butterknife.ButterKnife;

public class SaiDanAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<SaiDanAdapter$ViewHolder> {
    @Override
    public void bind(ButterKnife.Finder finder, SaiDanAdapter$ViewHolder target, Object source) {
        // findRequiredView fails when the id is missing from the row, and castView fails when the
        // view does not match the field type; the quoted field name labels either error.
        target.mIvGoodsicon = (ImageView)finder.castView(finder.findRequiredView(source, R.id.item_iv_goodsicon, "field 'mIvGoodsicon'"), R.id.item_iv_goodsicon, "field 'mIvGoodsicon'");
        target.mTvGoodsname = (TextView)finder.castView(finder.findRequiredView(source, R.id.item_tv_goodsname, "field 'mTvGoodsname'"), R.id.item_tv_goodsname, "field 'mTvGoodsname'");
        target.mTvPeriod = (TextView)finder.castView(finder.findRequiredView(source, R.id.item_tv_period, "field 'mTvPeriod'"), R.id.item_tv_period, "field 'mTvPeriod'");
        target.mTvSaiDan = (TextView)finder.castView(finder.findRequiredView(source, R.id.item_tv_saidan, "field 'mTvSaiDan'"), R.id.item_tv_saidan, "field 'mTvSaiDan'");
    }

    @Override
    public void unbind(SaiDanAdapter$ViewHolder target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.mIvGoodsicon = null;
        target.mTvGoodsname = null;
        target.mTvPeriod = null;
        target.mTvSaiDan = null;
    }
}
