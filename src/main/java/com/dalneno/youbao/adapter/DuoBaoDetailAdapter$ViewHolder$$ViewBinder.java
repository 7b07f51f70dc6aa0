/*
 * Attaches the three row views of a participation-record list item to a
 * DuoBaoDetailAdapter$ViewHolder, and detaches them again. bind looks up each view by resource id
 * in the source and casts it to the type of its field. findRequiredView fails when an id is
 * absent, and its description string names the field in that error. unbind nulls every field that
 * bind set.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class DuoBaoDetailAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<DuoBaoDetailAdapter$ViewHolder> {

    @Override
    public void bind(ButterKnife.Finder finder, final DuoBaoDetailAdapter$ViewHolder target, Object source) {
        View view;
        // The same local view is reused for each lookup, so every find must be followed by its
        // castView before the next find.
        view = finder.findRequiredView(source, R.id.tv_duobao_time, "field 'tvDuobaoTime'");
        target.tvDuobaoTime = finder.castView(view, R.id.tv_duobao_time, "field 'tvDuobaoTime'");
        view = finder.findRequiredView(source, R.id.tv_duobao_myparticipate, "field 'tvDuobaoMyparticipate'");
        target.tvDuobaoMyparticipate = finder.castView(view, R.id.tv_duobao_myparticipate, "field 'tvDuobaoMyparticipate'");
        view = finder.findRequiredView(source, R.id.btn_duobao_lookat_mycodes, "field 'btnDuobaoLookatMycodes'");
        target.btnDuobaoLookatMycodes = finder.castView(view, R.id.btn_duobao_lookat_mycodes, "field 'btnDuobaoLookatMycodes'");

    }

    @Override
    public void unbind(DuoBaoDetailAdapter$ViewHolder target) {
        // Nulling the fields drops the holder's references to the inflated row, so those views can
        // be released while the holder lives on.
        target.tvDuobaoTime = null;
        target.tvDuobaoMyparticipate = null;
        target.btnDuobaoLookatMycodes = null;
    }
}
