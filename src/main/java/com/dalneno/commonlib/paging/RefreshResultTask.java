/*
 * Turns a refresh's PageResult into exactly one PageView call: null gives an unknown-error
 * message, code 0 with items onData and with none onNoMoreData, -2 a request-in-progress message,
 * other codes onFailure(code).
 */
package com.dalneno.commonlib.paging;

class RefreshResultTask implements Runnable{
	final RefreshTask task;
	final PageResult result;
	
	RefreshResultTask(RefreshTask task,PageResult result){
		this.task = task;
		this.result = result;
	}
	
	@Override
	public void run() {
		if(null == result){
			this.task.loader.pageView.onError("未知错误");
			return;
		}
		if(result.code == 0){
			if(result.items == null || result.items.size() == 0){
				this.task.loader.pageView.onNoMoreData();
			}else
				this.task.loader.pageView.onData(result.items);
		}else if(result.code == -2){
			this.task.loader.pageView.onError("正在请求中...");
		}else 
			this.task.loader.pageView.onFailure(result.code);
	}
}
