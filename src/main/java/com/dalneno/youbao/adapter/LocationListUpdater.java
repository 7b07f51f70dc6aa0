/*
 * Runs on the adapter's handler and appends the loaded rows to the adapter held by
 * LocationListLoader, then refreshes it. It is skipped when the adapter reports it is not
 * attached.
 */
package com.dalneno.youbao.adapter;

import java.util.List;

/**
 * 列表更新
 */
class LocationListUpdater implements Runnable {
    
    final LocationListLoader loader;
    final List list;
    
    LocationListUpdater(LocationListLoader loader, List list) {
        this.loader = loader;
        this.list = list;
    }
    
    @Override
    public void run() {
        if (loader.adapter.isAttached()) {
            loader.adapter.appendData(list);
            loader.adapter.notifyDataSetChanged();
        }
    }
}
