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

  DuobaoCateAddToCartCallback(DuobaoCateActivity paramDuobaoCateActivity, CartItem paramCartItem, View paramView)
  {
    this.activity = paramDuobaoCateActivity;
    this.item = paramCartItem;
    this.view = paramView;
  }

  @Override
  public void onAnimationEnd(com.nineoldandroids.animation.Animator paramAnimator)
  {
    super.onAnimationEnd(paramAnimator);
    if (this.item != null){
      CartManager.getInstance().addGoods(this.item);
      Bundle localBundle = new Bundle();
      localBundle.putBoolean("RESTORE_NORMAL_STATE", true);
      EventCenter.getInstance().post("CART_LOAD_DATA", localBundle);
        Toast.makeText(this.activity.context, "", 0).show();
    }

    // Drop the animated view once it has finished
    ViewGroup localViewGroup = (ViewGroup)this.view.getParent();
    if (null != localViewGroup) {
        localViewGroup.removeView(this.view);
    }
    this.activity.updatePopCount();
  }
}
