package com.dalneno.feed.widget;

/**
 *
 * 拖动更换数据源顺序监听器
 */
public interface OnChangeListener {
}
