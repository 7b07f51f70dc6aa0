/*
 * Replaces the banner adapter's ad list with a freshly loaded one and asks the pager to redraw;
 * BannerLoadTask posts it to the adapter's handler.
 */
package com.dalneno.youbao.adapter;

import java.util.List;

class BannerApplyTask implements Runnable {
    final BannerLoadTask loadTask;
    final List items;

    BannerApplyTask(BannerLoadTask own, List data) {
        loadTask = own;
        items = data;
    }

    @Override
    public void run() {
        loadTask.adapter.items.clear();
        loadTask.adapter.items.addAll(items);
        loadTask.adapter.notifyDataSetChanged();
    }

}
