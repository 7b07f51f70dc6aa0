/*
 * Applies a loaded coupon on the main thread: copies its id and count into the activity's hongbao
 * fields, marks a coupon as existing, then calls onHongbaoChanged with those values.
 */
package com.dalneno.youbao.activity;

import com.dalneno.youbao.model.Reward;

class OrderConfirmApplyCouponTask implements Runnable {
  final Reward coupon;
  final OrderConfirmLoadTask loader;

  OrderConfirmApplyCouponTask(OrderConfirmLoadTask loader, Reward coupon) {
    this.loader = loader;
    this.coupon = coupon;
  }

  @Override
  public void run() {
    this.loader.activity.hongbaoId = this.coupon.id;
    this.loader.activity.hongbaoCoin = this.coupon.count;
    this.loader.activity.hongbaoExists = true;
    this.loader.activity.onHongbaoChanged(this.loader.activity.hongbaoId, this.loader.activity.hongbaoCoin, this.loader.activity.hongbaoExists);
  }
}
