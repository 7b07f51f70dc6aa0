/*
 * Keeps the detail's discount field in step with the adapter's participant count whenever the
 * adapter's data set changes, and refreshes the header only when the count grows.
 */
package com.dalneno.youbao.activity;

import android.database.DataSetObserver;

class GoodsDetailDataObserver extends DataSetObserver {
  final GoodsDetailActivity activity;

  GoodsDetailDataObserver(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged() {
    super.onChanged();
    if(this.activity.goodsDetail != null) {
      int totalCount = this.activity.adapter.getParticipantCount();
      // The stored value only ever rises: stored 40 with an adapter count of 45 becomes 45 and
      // refreshes the header, while an adapter count of 30 leaves 40 untouched.
      if(totalCount > this.activity.goodsDetail.discount) {
        this.activity.goodsDetail.discount = totalCount;
        this.activity.headerView.refresh();
      }
    }

  }
}
