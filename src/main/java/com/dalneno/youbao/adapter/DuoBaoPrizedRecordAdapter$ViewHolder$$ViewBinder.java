/*
 * Attaches the ten views of a prize-record list row to a DuoBaoPrizedRecordAdapter$ViewHolder, and
 * detaches them again. bind finds each view by its resource id in the source with
 * findRequiredView, which fails when the id is missing, and casts it to the type of its field with
 * castView. The description string passed to each call names the field, so a failure points at the
 * holder field that could not be bound. unbind sets each field that bind filled back to null. The
 * lookups in bind and the fields cleared in unbind cover the same ten ids and must be kept in step
 * when the row layout changes.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class DuoBaoPrizedRecordAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<DuoBaoPrizedRecordAdapter$ViewHolder> {

    @Override
    public void bind(ButterKnife.Finder finder, final DuoBaoPrizedRecordAdapter$ViewHolder target, Object source) {
        // One local view is reused for all ten lookups; each find is followed at once by its cast
        // into the matching field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_winningrecord_goodsicon, "field 'ivWinningrecordGoodsicon'");
        target.ivWinningrecordGoodsicon = finder.castView(view, R.id.iv_winningrecord_goodsicon, "field 'ivWinningrecordGoodsicon'");
        view = finder.findRequiredView(source, R.id.tv_winningrecord_goodsname, "field 'tvWinningrecordGoodsname'");
        target.tvWinningrecordGoodsname = finder.castView(view, R.id.tv_winningrecord_goodsname, "field 'tvWinningrecordGoodsname'");
        view = finder.findRequiredView(source, R.id.tv_winningrecord_neededall, "field 'tvWinningrecordNeededall'");
        target.tvWinningrecordNeededall = finder.castView(view, R.id.tv_winningrecord_neededall, "field 'tvWinningrecordNeededall'");
        view = finder.findRequiredView(source, R.id.tv_winningrecord_period, "field 'tvWinningrecordPeriod'");
        target.tvWinningrecordPeriod = finder.castView(view, R.id.tv_winningrecord_period, "field 'tvWinningrecordPeriod'");
        view = finder.findRequiredView(source, R.id.tv_winningrecord_luckynum, "field 'tvWinningrecordLuckynum'");
        target.tvWinningrecordLuckynum = finder.castView(view, R.id.tv_winningrecord_luckynum, "field 'tvWinningrecordLuckynum'");
        view = finder.findRequiredView(source, R.id.tv_winningrecord_participate, "field 'tvWinningrecordParticipate'");
        target.tvWinningrecordParticipate = finder.castView(view, R.id.tv_winningrecord_participate, "field 'tvWinningrecordParticipate'");
        view = finder.findRequiredView(source, R.id.tv_winningrecord_prizetime, "field 'tvWinningrecordPrizetime'");
        target.tvWinningrecordPrizetime = finder.castView(view, R.id.tv_winningrecord_prizetime, "field 'tvWinningrecordPrizetime'");
        view = finder.findRequiredView(source, R.id.tv_duobao_winningrecord_state, "field 'tvDuobaoWinningrecordState'");
        target.tvDuobaoWinningrecordState = finder.castView(view, R.id.tv_duobao_winningrecord_state, "field 'tvDuobaoWinningrecordState'");
        // The state layout is cast to RelativeLayout, so the view with this id in the row layout
        // must be a RelativeLayout or the cast fails.
        view = finder.findRequiredView(source, R.id.layout_duobao_winningrecord_state, "field 'layoutDuobaoWinningrecordState'");
        target.layoutDuobaoWinningrecordState = finder.castView(view, R.id.layout_duobao_winningrecord_state, "field 'layoutDuobaoWinningrecordState'");
        // The category flag is an ImageView; the adapter only toggles its visibility.
        view = finder.findRequiredView(source, R.id.iv_goods_cate_flag, "field 'ivGoodsCateFlag'");
        target.ivGoodsCateFlag = finder.castView(view, R.id.iv_goods_cate_flag, "field 'ivGoodsCateFlag'");

    }

    @Override
    public void unbind(DuoBaoPrizedRecordAdapter$ViewHolder target) {
        // Clearing every field stops the holder from keeping the row's views alive after the row
        // is released.
        target.ivWinningrecordGoodsicon = null;
        target.tvWinningrecordGoodsname = null;
        target.tvWinningrecordNeededall = null;
        target.tvWinningrecordPeriod = null;
        target.tvWinningrecordLuckynum = null;
        target.tvWinningrecordParticipate = null;
        target.tvWinningrecordPrizetime = null;
        target.tvDuobaoWinningrecordState = null;
        target.layoutDuobaoWinningrecordState = null;
        target.ivGoodsCateFlag = null;
    }
}
