/*
 * Fills the eight view fields of a category-row holder from a row view, and clears them again.
 * bind looks up each view under the source through the ButterKnife finder, which throws when a
 * required view is absent. It then casts the view to the field's declared type. unbind nulls the
 * same eight fields so the holder no longer references the row's views.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DuobaoCateAdapter$ViewHolder$$ViewBinder implements ViewBinder<DuobaoCateAdapter$ViewHolder> {
    @Override
    public void bind(final Finder finder, final DuobaoCateAdapter$ViewHolder target, Object source) {
        View view;
        // Each pair of lines repeats one pattern: find the required view, then cast it. A layout
        // that lacks any of these views fails here at binding time rather than later in getView,
        // and the quoted field name only labels that error.
        view = finder.findRequiredView(source, 2131427552, "field 'ivGoodsIcon'");
        target.ivGoodsIcon = finder.castView(view, 2131427552, "field 'ivGoodsIcon'");
        view = finder.findRequiredView(source, 2131427557, "field 'btnInputCar'");
        target.btnInputCar = finder.castView(view, 2131427557, "field 'btnInputCar'");
        view = finder.findRequiredView(source, 2131427452, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, 2131427452, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, 2131427558, "field 'progressParticipate'");
        target.progressParticipate = finder.castView(view, 2131427558, "field 'progressParticipate'");
        view = finder.findRequiredView(source, 2131427559, "field 'tvNeedall'");
        target.tvNeedall = finder.castView(view, 2131427559, "field 'tvNeedall'");
        view = finder.findRequiredView(source, 2131427560, "field 'tvRemainderNum'");
        target.tvRemainderNum = finder.castView(view, 2131427560, "field 'tvRemainderNum'");
        view = finder.findRequiredView(source, 2131427561, "field 'ivGoodsCateFlag'");
        target.ivGoodsCateFlag = finder.castView(view, 2131427561, "field 'ivGoodsCateFlag'");
        view = finder.findRequiredView(source, 2131427556, "field 'layoutDuobaoCateItem'");
        target.layoutDuobaoCateItem = finder.castView(view, 2131427556, "field 'layoutDuobaoCateItem'");
    }

    @Override
    public void unbind(DuobaoCateAdapter$ViewHolder target) {
        // This list must match the fields set in bind; a field added there but not here keeps its
        // view referenced after unbinding.
        target.ivGoodsIcon = null;
        target.btnInputCar = null;
        target.tvGoodsName = null;
        target.progressParticipate = null;
        target.tvNeedall = null;
        target.tvRemainderNum = null;
        target.ivGoodsCateFlag = null;
        target.layoutDuobaoCateItem = null;
    }
}
