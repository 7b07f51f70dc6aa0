/*
 * Opens the goods detail screen when a row of the newest-items list is tapped, reading the row
 * from the owning fragment's adapter.
 */
package com.dalneno.youbao.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.NotificationHelper;

class NewestItemClickListener implements AdapterView.OnItemClickListener {

    final NewestFragment fragment;

    NewestItemClickListener(NewestFragment newestFragment) {
        this.fragment = newestFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == null)
            return;

        // Positions outside 0 to getCount() minus 1 are ignored, so getItem is never asked for a
        // row the adapter does not hold.
        if (position < 0 || position >= fragment.adapter.getCount())
            return;

        Object item = fragment.adapter.getItem(position);
        // Only Commodity rows navigate, and the commodity id travels to the detail screen as the
        // period_id extra.
        if (item instanceof Commodity) {
            Commodity commodity = (Commodity) item;

            Intent intent = new Intent();
            intent.putExtra("period_id", commodity.id);
            intent.setClass(fragment.getContext(), GoodsDetailActivity.class);
            NotificationHelper.startActivity(fragment.getContext(), intent);
        }
    }

}
