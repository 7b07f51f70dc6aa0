/*
 * Bridges DataListener callbacks to a MainGoodsAdapter and an optional PageListener. onData
 * replaces the adapter's items through showList, onProgress passes a failure status to
 * onStateChanged, and onFinish forwards to onRefresh.
 */
package com.dalneno.youbao.adapter;

import java.util.List;

class MainGoodsListener implements DataListener {
    
    final MainGoodsAdapter adapter;
    final PageListener listener;
    
    MainGoodsListener(MainGoodsAdapter adapter, PageListener listener){
        this.adapter = adapter;
        this.listener = listener;
    }
    
    @Override
    public void onData(Object obj, boolean hasData) {
        showList((List) obj, hasData);
    }
    
    @Override
    public void onFinish() {
        //列表刷新完毕
        if (listener != null) {
            listener.onRefresh();
        }
    }
    
    public void showList(List list, boolean refresh) {
        int total = 0;
        // The layout is chosen from the list size. With a grid, 16 or fewer items (for example 10)
        // give viewType 1 and one column. More items (for example 20), or no grid at all, give
        // viewType 2, with two columns when a grid exists. A null or empty list keeps the current
        // layout and reports total 0.
        if (list != null && list.size() > 0) {
            if (list.size() <= 16 && adapter.gridView != null) {
                adapter.viewType = 1;
                adapter.gridView.setNumColumns(1);
            } else {
                adapter.viewType = 2;
                if (adapter.gridView != null) {
                    adapter.gridView.setNumColumns(2);
                }
            }
            total = list.size();
        }
        adapter.clearItems();
        adapter.appendData(list, refresh);
        adapter.notifyDataSetChanged();
        //显示完毕
        if (listener != null) {
            listener.onPageSelected(adapter.isLoading(), total);
        }
        // This is set after onPageSelected, so a later onProgress passes hasMore false to
        // onStateChanged.
        adapter.setHasMore(false);
    }

    @Override
    public void onProgress(int status) {
        if (listener != null) {
            listener.onStateChanged(adapter.hasMore(), status);
        }
    }
    
}
