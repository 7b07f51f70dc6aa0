/*
 * Runs on the adapter's handler after a failed order load. It passes the response's result code to
 * onProgress and then calls onFinish, unless there is no callback or the adapter is detached.
 */
package com.dalneno.youbao.adapter;

import com.dalneno.commonlib.net.ApiResponse;

class LoadFailureTask implements Runnable {
	final GoodsDetailLoadTask task;
	final ApiResponse response;
	
	LoadFailureTask(GoodsDetailLoadTask task, ApiResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public void run() {
		if (task.callback != null && task.adapter.isAttached()) {
			task.callback.onProgress(response.getStatus().getResultCode());
			task.callback.onFinish();
		}
	}
}
