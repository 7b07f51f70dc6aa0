/*
 * Callback that receives a new count as an int.
 */
package com.dalneno.youbao.push2;

public interface OnCountChangedListener {
    void onCountChanged(int count);
}
