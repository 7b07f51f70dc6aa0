/*
 * Holds the views of one participation-record row and a link back to the adapter that created it.
 * The constructor fills the fields through ButterKnife, which uses the binder class for this
 * holder.
 */
package com.dalneno.youbao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.youbao.R;

class DuoBaoDetailAdapter$ViewHolder {

    @Bind(R.id.tv_duobao_time)
    TextView tvDuobaoTime;
    @Bind(R.id.tv_duobao_myparticipate)
    TextView tvDuobaoMyparticipate;
    @Bind(R.id.btn_duobao_lookat_mycodes)
    TextView btnDuobaoLookatMycodes;


    /**
     * Set before binding and never changed, so every holder stays tied to the adapter that
     * inflated its row.
     */
    final DuoBaoDetailAdapter adapter;

    DuoBaoDetailAdapter$ViewHolder(DuoBaoDetailAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
