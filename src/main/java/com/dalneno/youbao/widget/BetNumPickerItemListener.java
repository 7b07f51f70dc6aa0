/*
 * Callback that receives a picked cart item together with an int limit.
 */
package com.dalneno.youbao.widget;

import com.dalneno.youbao.model.CartItem;

public interface BetNumPickerItemListener {

    void onItemPicked(CartItem item, int limit);

}
