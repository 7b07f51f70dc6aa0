/*
 * Applies NewestOpen load results to a NewestOpenAdapter and an optional PageListener. showList
 * adds the page through appendData and refreshes only when appendData reports new data. onProgress
 * ends the adapter's load before reporting the failure status.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.youbao.model.Commodity;

import java.util.List;

class NewestOpenDataListener implements DataListener{
    
    final NewestOpenAdapter adapter;
    final PageListener listener;
    
    NewestOpenDataListener(NewestOpenAdapter adapter, PageListener listener){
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
        adapter.setHasMore(false);
        if (list != null && list.size() > 0) {
            total = list.size();
            // Before the new items are added and the timer restarts, each existing item with count
            // 1 has the list timer's elapsed time added to its updateTime, and every other item
            // gets endTime 0. An empty or null page skips both this step and the restart.
            for (Commodity goods : (List<Commodity>) adapter.getItems()) {
                if (goods.count != 1) {
                    goods.endTime = 0;
                    continue;
                }
                //同步时间变化 
                goods.updateTime += adapter.listTimer.elapsed;
            }
            //增加页面更新定时器
            NewestOpenAdapter.callRestartListTimer(adapter, 24 * 60 * 60 * 1000, 1);
        }
        //有新的数据
        if (adapter.appendData(list, refresh)) {
            adapter.notifyDataSetChanged();
        }
        if (listener != null) {
            listener.onPageSelected(adapter.isLoading(), total);
        }
    }

    @Override
    public void onProgress(int status) {
        adapter.endLoad();
        if (listener != null) {
            listener.onStateChanged(adapter.hasMore(), status);
        }
    }

}
