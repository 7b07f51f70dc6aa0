/*
 * Holds one share row's icon and label views, bound by ButterKnife, along with a back reference to
 * the adapter and the ShareItem last shown in the row, which getView sets.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalneno.youbao.R;
import com.dalneno.youbao.share.ShareItem;

import butterknife.Bind;
import butterknife.ButterKnife;

class ShareAdapter$ViewHolder {
    final ShareAdapter adapter;

    ShareAdapter$ViewHolder(ShareAdapter adapter, View view) {
        this.adapter = adapter;

        ButterKnife.bind(this, view);
    }

    @Bind(R.id.iv_shared)
    ImageView ivShared;

    @Bind(R.id.tv_shared)
    TextView tvShared;

    ShareItem item;
}
