/*
 * Looks up a goods item's draw result with FeedApi.fetchGoodsPeriod and posts one of three
 * runnables to the adapter's handler. It posts NewestPrizeShow when items exist, NewestPrizeEmpty
 * when there are none, and NewestPrizeError for a failed status. The goods and holder it carries
 * are what those runnables update.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.util.TagCache;
import com.dalneno.feed.api.FeedApi;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.model.Media;

/**
 * 查询开奖结果
 */
class NewestPrizeLoader implements Runnable{
    
    final NewestOpenAdapter adapter;
    final Commodity goods; 
    final NewestOpenAdapter$ViewHolder holder;
    
    NewestPrizeLoader(NewestOpenAdapter adapter, Commodity goods, NewestOpenAdapter$ViewHolder holder){
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void run() {
        ApiResponse response = FeedApi.fetchGoodsPeriod(goods.id, null);
        //查询成功
        if (response.getStatus().isSuccess()) {
            //有数据
            if (response.items.size() > 0) {
                //获取到数据记录
                Media data = (Media) response.items.get(0);
                if (data != null && data.image != null) {
                    TagCache.getInstance().attachTag(adapter.getContext(), data.image, true);
                }
                adapter.handler.post(new NewestPrizeShow(this, response));
            } else {
                //没有数据
                adapter.handler.post(new NewestPrizeEmpty(this));
            }
        } else {
            //查询失败
            adapter.handler.post(new NewestPrizeError(this));
        }
    }

}
