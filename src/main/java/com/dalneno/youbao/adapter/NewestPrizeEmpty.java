/*
 * Posted when the draw lookup returns no items. If the adapter is attached, it sets the goods
 * count to 1 and shows the wait tip in place of the countdown.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

/**
 * 查询到空的结果
 */
class NewestPrizeEmpty implements Runnable{

    final NewestPrizeLoader loader;
    
    NewestPrizeEmpty(NewestPrizeLoader loader){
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
