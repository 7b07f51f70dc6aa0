/*
 * Caches the ten views of one prize-record row so that the adapter can refill a recycled row
 * without finding its views again. The constructor hands the row view to ButterKnife, which fills
 * each annotated field through the matching binder class. Images, texts and the state container
 * are all reached through these fields.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class DuoBaoPrizedRecordAdapter$ViewHolder {

    @Bind(R.id.iv_winningrecord_goodsicon)
    ImageView ivWinningrecordGoodsicon;
    @Bind(R.id.tv_winningrecord_goodsname)
    TextView tvWinningrecordGoodsname;
    @Bind(R.id.tv_winningrecord_neededall)
    TextView tvWinningrecordNeededall;
    @Bind(R.id.tv_winningrecord_period)
    TextView tvWinningrecordPeriod;
    @Bind(R.id.tv_winningrecord_luckynum)
    TextView tvWinningrecordLuckynum;
    @Bind(R.id.tv_winningrecord_participate)
    TextView tvWinningrecordParticipate;
    @Bind(R.id.tv_winningrecord_prizetime)
    TextView tvWinningrecordPrizetime;
    @Bind(R.id.tv_duobao_winningrecord_state)
    TextView tvDuobaoWinningrecordState;
    /**
     * Holds the state text, and its visibility is switched per row by the adapter.
     */
    @Bind(R.id.layout_duobao_winningrecord_state)
    RelativeLayout layoutDuobaoWinningrecordState;
    @Bind(R.id.iv_goods_cate_flag)
    ImageView ivGoodsCateFlag;

    /**
     * Binding happens once, when the row is first inflated; recycled rows reuse this holder
     * through the view tag.
     */
    DuoBaoPrizedRecordAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
