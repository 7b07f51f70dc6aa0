/*
 * Recomputes what is owed when the check box flips: checked defers to recalcPayAmount, while
 * unchecked sums each cart item's buyCount, subtracts the coupon coin and shows the result.
 */
package com.dalneno.youbao.activity;

import android.widget.CompoundButton;
import com.dalneno.youbao.R;

import com.vellano.account.pay.model.PayInfo;
import com.dalneno.youbao.model.CartItem;

import java.util.ArrayList;

class OrderConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {
  final OrderConfimActivity activity;

  OrderConfirmCheckListener(OrderConfimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if(isChecked) {
      this.activity.recalcPayAmount();
    } else {
      float total = 0.0F;

      for(CartItem item : (ArrayList<CartItem>)this.activity.goodsList) {
        total = item.buyCount + total;
      }

      // Example: buy counts of 3 and 5 with a coupon of 2 give a pay amount of 6.
      this.activity.payAmount = total - this.activity.hongbaoCoin;
      this.activity.mTvPayNum.setText(String.format(this.activity.getString(R.string.rmb), Float.valueOf(this.activity.payAmount)));
      // Only a positive amount re-enables the pay options and selects the first one; at zero or
      // below they are left as they were.
      if(this.activity.payAmount > 0.0F) {
        this.activity.setOptionsEnabled(true);
        this.activity.selectPayOption((PayInfo)this.activity.payOptions.get(0));
      }
    }

  }
}
