/*
 * Posted when the draw lookup fails. If the adapter is attached, it sets the goods count to 1 and
 * swaps the countdown for the wait tip, as NewestPrizeEmpty does.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

/**
 * 查询失败
 */
class NewestPrizeError implements Runnable{
    
    final NewestPrizeLoader loader;
    
    NewestPrizeError(NewestPrizeLoader loader){
        this.loader = loader;
    }
    
    @Override
    public void run() {
        if (loader.adapter.isAttached()) {
            loader.goods.count = 1;
            loader.holder.newestOpenWaitTip.setVisibility(View.VISIBLE);
            loader.holder.newestOpenCountDown.setVisibility(View.GONE);
        }
    }
}
