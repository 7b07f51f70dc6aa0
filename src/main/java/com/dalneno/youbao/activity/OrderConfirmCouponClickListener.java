/*
 * Clears the chosen coupon by reporting id -1 and coin 0 to onHongbaoChanged, while passing the
 * current hongbaoExists flag through unchanged.
 */
package com.dalneno.youbao.activity;

import android.view.View;

class OrderConfirmCouponClickListener implements View.OnClickListener {
  final OrderConfimActivity activity;

  OrderConfirmCouponClickListener(OrderConfimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.onHongbaoChanged(-1L, 0L, this.activity.hongbaoExists);
  }
}
