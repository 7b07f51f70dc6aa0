/*
 * Caches the tv_location_name TextView of one row; LocationListAdapter keeps it as the row view's
 * tag for reuse.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class LocationListAdapter$ViewHolder {
    @Bind(R.id.tv_location_name)
    TextView tvLocationName;

    LocationListAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
