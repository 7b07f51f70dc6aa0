/*
 * Forwards a list item click to DuoBaoDetailActivity's four-argument onClick with the adapter
 * view, row view, position and row id unchanged. Unlike the click listeners, it has no debouncing.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.AdapterView;

class DuoBaoDetailItemClickListener implements AdapterView.OnItemClickListener {
    final DuoBaoDetailActivity$$ViewBinder binder;
    final DuoBaoDetailActivity activity;

    DuoBaoDetailItemClickListener(DuoBaoDetailActivity$$ViewBinder binder, DuoBaoDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onClick(parent, view, position, id);
    }
}
