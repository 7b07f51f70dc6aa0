/*
 * Fills and clears the two views of a menu-row holder. bind finds each required view through the
 * ButterKnife finder, which throws when one is absent, and casts it. unbind nulls both fields.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DuobaoMenuAdapter$ViewHolder$$ViewBinder implements ViewBinder<DuobaoMenuAdapter$ViewHolder> {
    @Override
    public void bind(final Finder finder, final DuobaoMenuAdapter$ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427599, "field 'ivMenu'");
        target.ivMenu = finder.castView(view, 2131427599, "field 'ivMenu'");
        view = finder.findRequiredView(source, 2131427600, "field 'tvMenu'");
        target.tvMenu = finder.castView(view, 2131427600, "field 'tvMenu'");
    }

    @Override
    public void unbind(DuobaoMenuAdapter$ViewHolder target) {
        target.ivMenu = null;
        target.tvMenu = null;
    }
}
