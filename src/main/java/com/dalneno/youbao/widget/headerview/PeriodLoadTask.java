/*
 * Fetches the commodity's current period and posts the result to the header's handler. A
 * successful fetch sends message 3 with the first item, or with null when the list is empty; a
 * failed fetch sends message 2. Before posting, a first item with a non-null image has that image
 * passed to the tag cache.
 */
package com.dalneno.youbao.widget.headerview;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.api.FeedApi;
import com.dalneno.feed.util.TagCache;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.model.Media;

	class PeriodLoadTask implements Runnable{

		PeriodLoadTask(GoodsDetailHeaderView header, Commodity item){
			this.header = header;
			this.item = item;
		}
		
		final GoodsDetailHeaderView header;
		final Commodity item;
		
		@Override
		public void run() {
			ApiResponse response =  FeedApi.fetchGoodsPeriod(item.id, null);
			if(response.getStatus().isSuccess()){
				Media media = response.items.size() > 0 ? (Media) response.items.get(0) : null;
				if(media != null && media.image != null){
					TagCache.getInstance().attachTag(header.getContext(), media.image, true);
				}
				// sendToTarget delivers each message on the handler's looper thread, where
				// GoodsDetailMessageHandler updates the header.
				if(response.items.size() > 0){
					header.handler.obtainMessage(3 , response.items.get(0)).sendToTarget();
				}else{
					header.handler.obtainMessage(3 , null).sendToTarget();
				}
			}else{
				header.handler.obtainMessage(2).sendToTarget();
			}
		}
		
	}
