package com.dalneno.youbao.adapter;

/**
 * Callbacks to the hosting page, invoked from the adapters' handler after a load is shown,
 * finished or failed.
 */
public interface PageListener {
    /**
     * 数据列表加载完毕时触发
     */
    void onRefresh();
    
    /**
     * 数据列表有新的数据显示完成时触发
     * @param total 本次加载的总记录数
     */
    void onPageSelected(boolean hasMore, int total);
    
    /**
     * 数据列表加载失败时触发
     * @param hasMore 是否还有更多数据待加载
     * @param status 加载状态
     */
    void onStateChanged(boolean hasMore,int status);    
}
