/*
 * Same coupon reset as OrderConfirmResetTask, posted instead when the coupon list comes back
 * empty: id -1, coin 0, none existing, then onHongbaoChanged.
 */
package com.dalneno.youbao.activity;

class OrderConfirmResetTaskB implements Runnable {
  final OrderConfirmLoadTask loader;

  OrderConfirmResetTaskB(OrderConfirmLoadTask loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    this.loader.activity.hongbaoId = -1L;
    this.loader.activity.hongbaoCoin = 0L;
    this.loader.activity.hongbaoExists = false;
    this.loader.activity.onHongbaoChanged(this.loader.activity.hongbaoId, this.loader.activity.hongbaoCoin, this.loader.activity.hongbaoExists);
  }
}
