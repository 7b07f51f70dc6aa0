package com.dalneno.youbao.adapter;

/**
 * 数据加载监听器
 */
public interface DataListener {
    
    /**
     * 数据加载失败
     * @param status 状态码
     */
    void onProgress(int status);
    
    /**
     * 数据加载数据成功
     * @param obj 数据对象
     */
    void onData(Object obj, boolean hasData);
    
    /**
     * 数据加载完成
     */
    void onFinish();
    
}
