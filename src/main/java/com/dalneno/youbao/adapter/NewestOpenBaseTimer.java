/*
 * Base CountDownTimer tied to one goods item of a NewestOpenAdapter. It keeps the adapter and the
 * item so that subclass callbacks can read and change the item through getGoods().
 */
package com.dalneno.youbao.adapter;

import android.os.CountDownTimer;

import com.dalneno.youbao.model.Commodity;

abstract class NewestOpenBaseTimer extends CountDownTimer{
    
    final NewestOpenAdapter adapter;
    private Commodity goods;
    
    public Commodity getGoods() {
        return goods;
    }
    
    public NewestOpenBaseTimer(NewestOpenAdapter adapter, long millisInFuture, long countDownInterval, Commodity goods) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.goods = goods;
    }
}
