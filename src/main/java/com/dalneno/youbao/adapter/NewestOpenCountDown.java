/*
 * Counts down to a goods item's draw and writes the remaining time into a row's
 * newestOpenCountDown text. When it finishes, it switches the row to the wait tip and may ask the
 * adapter to look up the draw result for that row.
 */
package com.dalneno.youbao.adapter;

import android.view.View;

import com.dalneno.youbao.model.Commodity;

/**
 * 开奖定时
 */
class NewestOpenCountDown extends NewestOpenBaseTimer{

    final NewestOpenAdapter adapter2;
    final NewestOpenAdapter$ViewHolder holder;
    
    NewestOpenCountDown(NewestOpenAdapter adapter, long millisInFuture, long countDownInterval, Commodity goods,NewestOpenAdapter$ViewHolder holder){
        super(adapter, millisInFuture, countDownInterval, goods);
        this.adapter2 = adapter;
        this.holder = holder;
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        if (adapter2.isAttached()) {
            // Hours wrap at 24. For example, 3,725,430 ms gives 1 h, 2 min and 5 s and shows
            // 01:02:05. Under an hour the third field is hundredths of a second, so 65,430 ms
            // shows 01:05:43.
            long hour = ((millisUntilFinished / (60 * 60 * 1000)) % 24);
            long minute = ((millisUntilFinished / (60 * 1000)) % 60);
            long second = ((millisUntilFinished / 1000) % 60);
            long mSecond = (millisUntilFinished % 1000) / 10;
            String value = hour <= 0
                    ? String.format("%02d:%02d:%02d", minute, second, mSecond)
                            : String.format("%02d:%02d:%02d", hour, minute, second);
            holder.newestOpenCountDown.setText(value);
        }
    }
    
    @Override
    public void onFinish() {
        //开奖完毕,显示等待中提示
        //更新数据
        getGoods().count = 1;
        holder.newestOpenWaitTip.setVisibility(View.VISIBLE);
        holder.newestOpenCountDown.setVisibility(View.GONE);
        // Clearing expireTime makes the lookup below run at most once per goods item. A row bound
        // again in the last moments has a negative remainder and still looks the result up.
        if (getGoods().expireTime != 0) {
            getGoods().expireTime = 0;
            getGoods().endTime = 0;
            //查询开奖结果
            if (adapter2.isAttached()) {
                // The lookup goes ahead only when the wait tip's tag is a Long equal to this goods
                // id, so a holder now tagged with another item starts no lookup.
                Object obj = holder.newestOpenWaitTip.getTag();
                if (obj instanceof Long) {
                    Long pos = (Long) obj;
                    if (getGoods() != null && pos == getGoods().id) {
                        NewestOpenAdapter.callLoadDetailAsync(adapter2, getGoods(), holder);
                    }
                }
            }
        }
    }
}
