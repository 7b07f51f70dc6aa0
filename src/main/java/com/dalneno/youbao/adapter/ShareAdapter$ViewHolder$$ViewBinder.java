/*
 * Fills the icon and label view fields of ShareAdapter$ViewHolder from a share row, failing on a
 * missing id or a wrong view type, and nulls both fields on unbind.
 */
package com.dalneno.youbao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalneno.youbao.R;

import butterknife.ButterKnife;

public class ShareAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<ShareAdapter$ViewHolder> {
    @Override
    public void bind(ButterKnife.Finder finder, ShareAdapter$ViewHolder target, Object source) {
        target.ivShared = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_shared, "field 'ivShared'"), R.id.iv_shared, "field 'ivShared'");
        target.tvShared = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_shared, "field 'tvShared'"), R.id.tv_shared, "field 'tvShared'");
    }

    @Override
    public void unbind(ShareAdapter$ViewHolder target) {
        target.ivShared = null;
        target.tvShared = null;
    }
}
