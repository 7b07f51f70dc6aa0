/*
 * Finishes an add-to-cart animation on the category screen. When the animation ends and the item
 * is not null, the item is added to the cart, a CART_LOAD_DATA event with RESTORE_NORMAL_STATE set
 * to true is posted, and a toast is shown. The animated view is then removed from its parent, and
 * the pop count is refreshed whether or not an item was given.
 */
package com.dalneno.youbao.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.model.CartItem;

class DuobaoCateAddToCartCallback extends com.nineoldandroids.animation.AnimatorListenerAdapter {
  final DuobaoCateActivity activity;
  final CartItem item;
  final View view;

  DuobaoCateAddToCartCallback(DuobaoCateActivity activity, CartItem item, View view)
  {
    this.activity = activity;
    this.item = item;
    this.view = view;
  }

  @Override
  public void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
  {
    super.onAnimationEnd(animation);
    if (this.item != null){
      CartManager.getInstance().addGoods(this.item);
      Bundle bundle = new Bundle();
      bundle.putBoolean("RESTORE_NORMAL_STATE", true);
      EventCenter.getInstance().post("CART_LOAD_DATA", bundle);
        Toast.makeText(this.activity.context, "", Toast.LENGTH_SHORT).show();
    }

    // Drop the animated view once it has finished
    ViewGroup parent = (ViewGroup)this.view.getParent();
    // A null parent means the view is already detached, so removal is skipped instead of throwing.
    if (null != parent) {
        parent.removeView(this.view);
    }
    this.activity.updatePopCount();
  }
}
