/*
 * Reacts to an item chosen in the number picker by adding it to the goods detail screen's cart and
 * logging an analytics event.
 */
package com.dalneno.youbao.activity;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.widget.BetNumPickerItemListener;

class GoodsDetailAddCartListener implements BetNumPickerItemListener {
  final GoodsDetailActivity activity;

  GoodsDetailAddCartListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemPicked(CartItem item, int count) {
    // A null pick does nothing, not even the analytics event.
    if(item != null) {
      this.activity.addToCart(item);
      Analytics.onEvent(this.activity.context, 10000206, "");
    }
  }
}
