/*
 * Ties the cart update to the end of the animation, so the cart changes only after the effect has
 * played. The broadcast that follows lets cart listeners reload.
 */
package com.dalneno.youbao.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.model.CartItem;

/**
 * Runs when the fly-to-cart animation ends. It adds the item to the cart and then detaches
 * the view passed in.
 */
class AddToCartCallback extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final MainFragment mainFragment;
    final CartItem goods;
    final View view;
    
    AddToCartCallback(MainFragment fragment, CartItem goods, View view)
    {
    	this.mainFragment = fragment;
         this.goods = goods;
         this.view = view;
    }
    
    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator result)
    {
         super.onAnimationEnd(result);
         // A null item skips the cart update, but the animated view is still removed.
         if (goods != null)
         {
             CartManager.getInstance().addGoods(goods);
             Bundle bundle = new Bundle();
             // This flag travels with CART_LOAD_DATA, which CartLoadCallback sends with no bundle
             // at all.
             bundle.putBoolean("RESTORE_NORMAL_STATE", true);
             EventCenter.getInstance().notifyListeners("CART_LOAD_DATA", bundle);
             Toast.makeText(mainFragment.getContext(), "\u6dfb\u52a0\u6210\u529f", Toast.LENGTH_SHORT).show();
         }

         ViewGroup parent = (ViewGroup)view.getParent();
         // A view that is already detached has no parent, so removal is skipped.
         if (parent != null)
         {
             parent.removeView(view);
         }
    }
}
