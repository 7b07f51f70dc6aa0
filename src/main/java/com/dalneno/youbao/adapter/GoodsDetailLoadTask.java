/*
 * Loads one page of orders for the adapter's periodId on a worker thread, under the
 * GoodsDetailAdapter class lock. It tags the authors of the returned items through TagCache,
 * records a participant count, and posts a LoadSuccessTask or a LoadFailureTask to the adapter's
 * handler.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.util.TagCache;
import com.dalneno.youbao.model.FeedItem;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GoodsDetailLoadTask implements Runnable {
	final GoodsDetailAdapter adapter;
	final Map params;
	final DataListener callback;
	final int page;

	GoodsDetailLoadTask(GoodsDetailAdapter adapter, Map params, DataListener callback) {
		this.adapter = adapter;
		this.params = params;
		this.callback = callback;
		// Captured at construction, after beginLoad or startPaging, so the request uses that page
		// even if the counter changes before run.
		this.page = adapter.getPage();
	}

	@Override
	public void run() {
		synchronized (GoodsDetailAdapter.class) {
			ApiResponse response = GoodsOrderApi
					.loadPeriodOrders(page, adapter.getPageSize(), adapter.periodId, params);
			List data = new ArrayList();
			if (response.getStatus().isSuccess()) {
				if (response.items.size() > 0) {
					data.addAll(response.items);
					List users = new ArrayList();
					for (FeedItem item : (List<FeedItem>) data) {
						users.add(item.author);
						if(item.commodity!=null){
							// Written from the worker thread; when several items have a commodity,
							// the last one wins.
							adapter.participantCount = item.commodity.discount;
						}
					}
					TagCache.getInstance().attachTags(adapter.getContext(), users, true);
				}
				adapter.handler.post(new LoadSuccessTask(this, response, data));
			} else {
				adapter.handler.post(new LoadFailureTask(this, response));
			}
		}
	}
}
