/*
 * Declares one method, detach(), with no arguments and no result.
 */
package com.dalneno.youbao.adapter;

/**
 * 可选对象 
 */
public interface Selectable {

    void detach();
}
