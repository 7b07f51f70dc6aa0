/*
 * Fills the eight view fields of ThemeTicketsAdapter$ViewHolder from a ticket row and clears them
 * on unbind. Each lookup fails when its id is absent from the layout, and each cast fails when the
 * view is not of the field's type; the quoted field name labels either error.
 */
package com.dalneno.youbao.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalneno.youbao.R;

import butterknife.ButterKnife;

public class ThemeTicketsAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<ThemeTicketsAdapter$ViewHolder> {
    @Override
    public void bind(ButterKnife.Finder finder, ThemeTicketsAdapter$ViewHolder target, Object source) {
        target.checkbox = (CheckBox)finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
        target.tvName = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvStarttime = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'"), R.id.tv_starttime, "field 'tvStarttime'");
        target.tvEndtime = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'"), R.id.tv_endtime, "field 'tvEndtime'");
        target.tvLimitDesc = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_limit_desc, "field 'tvLimitDesc'"), R.id.tv_limit_desc, "field 'tvLimitDesc'");
        target.ivExpried = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_expried, "field 'ivExpried'"), R.id.iv_expried, "field 'ivExpried'");
        // The view with this id must be a RelativeLayout, since that is the field's type.
        target.layoutThemetickets = (RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.layout_themetickets, "field 'layoutThemetickets'"), R.id.layout_themetickets, "field 'layoutThemetickets'");
        // This is the image whose drawable getView swaps between its two ticket styles.
        target.ivThemeTickets = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_theme_tickets, "field 'ivThemeTickets'"), R.id.iv_theme_tickets, "field 'ivThemeTickets'");
    }

    @Override
    public void unbind(ThemeTicketsAdapter$ViewHolder target) {
        // Nulling the fields releases the row's views; a holder used after unbind would hit null
        // fields.
        target.checkbox = null;
        target.tvName = null;
        target.tvStarttime = null;
        target.tvEndtime = null;
        target.tvLimitDesc = null;
        target.ivExpried = null;
        target.layoutThemetickets = null;
        target.ivThemeTickets = null;
    }
}
