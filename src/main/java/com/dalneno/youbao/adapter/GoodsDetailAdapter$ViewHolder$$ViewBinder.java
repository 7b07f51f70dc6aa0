/*
 * Fills and clears the three views of a participant-row holder. bind finds each required view with
 * the ButterKnife finder, which throws if one is absent, and casts it to the field's type. unbind
 * nulls all three fields so the holder releases them.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GoodsDetailAdapter$ViewHolder$$ViewBinder implements ViewBinder<GoodsDetailAdapter$ViewHolder> {
    @Override
    public void bind(final Finder finder, final GoodsDetailAdapter$ViewHolder target, Object source) {
        View view;
        // The quoted field names only label the error raised when a view is missing.
        view = finder.findRequiredView(source, 2131427608, "field 'ivParticipateUserface'");
        target.ivParticipateUserface = finder.castView(view, 2131427608, "field 'ivParticipateUserface'");
        view = finder.findRequiredView(source, 2131427609, "field 'tvParticipateUsernameIp'");
        target.tvParticipateUsernameIp = finder.castView(view, 2131427609, "field 'tvParticipateUsernameIp'");
        view = finder.findRequiredView(source, 2131427454, "field 'tvParticipateNum'");
        target.tvParticipateNum = finder.castView(view, 2131427454, "field 'tvParticipateNum'");
    }

    @Override
    public void unbind(GoodsDetailAdapter$ViewHolder target) {
        target.ivParticipateUserface = null;
        target.tvParticipateUsernameIp = null;
        target.tvParticipateNum = null;
    }
}
