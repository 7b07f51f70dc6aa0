/*
 * A single refresh() call that takes no arguments and returns nothing.
 */
package com.dalneno.youbao.adapter;

public interface Refreshable {
    void refresh();
}
