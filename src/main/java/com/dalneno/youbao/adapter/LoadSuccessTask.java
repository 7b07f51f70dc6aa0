/*
 * Runs on the adapter's handler after a successful order load: it stores a positive total, then
 * hands the items to the callback and finishes.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

import java.util.List;

class LoadSuccessTask implements Runnable {
	final GoodsDetailLoadTask task;
	final ApiResponse response;
	final List items;
	
	LoadSuccessTask(GoodsDetailLoadTask task, ApiResponse response, List items) {
		this.task = task;
		this.response = response;
		this.items = items;
	}

	@Override
	public void run() {
		// The total is stored before onData, even when detached, so appendData compares against
		// it.
		if (response.getPageInfo().totalRecordNums > 0)
			task.adapter.setTotal(response.getPageInfo().totalRecordNums);
		if (task.callback != null && task.adapter.isAttached()) {
			// The flag is true for a short page: with a page size of 20, a page of 7 items gives
			// true.
			task.callback.onData(items, task.adapter.getPageSize() > items.size());
			task.callback.onFinish();
		}
	}
}
