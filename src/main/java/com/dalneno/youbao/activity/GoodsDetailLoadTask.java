/*
 * Fetches the goods detail and reports back through the activity's uiHandler with message 0 on
 * success or 1 on any failure, the two codes GoodsDetailHandler acts on.
 */
package com.dalneno.youbao.activity;

import java.util.ArrayList;
import java.util.Collections;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.feed.util.TagCache;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.net.GoodsOrderApi;
import com.dalneno.youbao.prefs.UserPrefs;

class GoodsDetailLoadTask implements Runnable {
  final GoodsDetailActivity activity;

  GoodsDetailLoadTask(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ApiResponse response = null;
    // A period id wins over a goods id; with neither above zero no request is made and the null
    // response leads to message 1.
    if(this.activity.periodId > 0L) {
      response = GoodsOrderApi.loadUserPeriod(UserPrefs.getUserId(this.activity.context), this.activity.periodId, null);
    } else if(this.activity.goodsId > 0L) {
      response = GoodsOrderApi.loadGoodsDetail(this.activity.goodsId, null);
    }

    if(response != null && response.getStatus().isSuccess()) {
      if(response.items.size() > 0) {
        this.activity.goodsDetail = (Commodity)response.items.get(0);
        // When the screen was opened by goods id only, the period id becomes the loaded item's id,
        // so if that id is positive later loads take the period branch.
        this.activity.periodId = this.activity.periodId < 1L?this.activity.goodsDetail.id:this.activity.periodId;
        if(!StringUtil.isEmpty((CharSequence)UserPrefs.getUserId(this.activity.context))) {
          this.activity.headerView.loadMyCodes();
        }

        if(this.activity.goodsId > 0L) {
          // Loading by goods id replaces the product images with the activity's goodsPics.
          this.activity.goodsDetail.product.images = this.activity.goodsPics;
        }

        if(this.activity.goodsDetail.count == 2 && this.activity.goodsDetail.media != null && this.activity.goodsDetail.media.image != null) {
          TagCache.getInstance().attachTags(this.activity.context, new ArrayList(Collections.singletonList(this.activity.goodsDetail.media.image)), true);
        }

        if(this.activity.goodsDetail.count != 0) {
          this.activity.checkGoodsCarryable();
        }

        this.activity.uiHandler.obtainMessage(0).sendToTarget();
      } else {
        this.activity.uiHandler.obtainMessage(1).sendToTarget();
      }
    } else {
      this.activity.uiHandler.obtainMessage(1).sendToTarget();
    }

  }
}
