/*
 * Applies NewestOpen load results to a NewestOpenAdapter by replacing all its items. It chooses
 * one or two grid columns by page size and restarts the adapter's list timer when data arrived.
 * Failures and completion go to the optional PageListener.
 */
package com.dalneno.youbao.adapter;

import java.util.List;

class NewestOpenListener implements DataListener {
    
    final NewestOpenAdapter adapter;
    final PageListener listener;
    
    NewestOpenListener(NewestOpenAdapter adapter, PageListener listener){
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
        if (list != null && list.size() > 0) {
            // With a grid, 16 or fewer items mean viewType 1 and one column. Otherwise viewType is
            // 2, with two columns if a grid exists.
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
            //加载计时器
            NewestOpenAdapter.callRestartListTimer(adapter, 24 * 60 * 60 * 1000, 1);
        }
        adapter.clearItems();
        adapter.appendData(list, refresh);
        adapter.notifyDataSetChanged();
        //显示完毕
        if (listener != null) {
            listener.onPageSelected(adapter.isLoading(), total);
        }
        adapter.setHasMore(false);
    }
    
    @Override
    public void onProgress(int status) {
        if (listener != null) {
            listener.onStateChanged(adapter.hasMore(), status);
        }
    }
    
}
