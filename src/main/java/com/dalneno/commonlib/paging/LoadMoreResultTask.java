/*
 * Runs after a load-more attempt and turns its PageResult into exactly one PageView call: null
 * gives an unknown-error message, code 0 with items gives onData, code 0 with no items an
 * end-of-list error, -2 a request-in-progress message, and any other code onFailure(code).
 */
package com.dalneno.commonlib.paging;

class LoadMoreResultTask implements Runnable{
	final LoadMoreTask task;
	final PageResult result;
	
	LoadMoreResultTask(LoadMoreTask task,PageResult result){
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
				this.task.loader.pageView.onError("已经到达列表底部");
			}else
				this.task.loader.pageView.onData(result.items);
		}else if(result.code == -2){
			this.task.loader.pageView.onError("正在请求中...");
		}else 
			this.task.loader.pageView.onFailure(result.code);
	}

}
