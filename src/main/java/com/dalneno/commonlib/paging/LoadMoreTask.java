/*
 * Started by PageLoader.loadMore through TaskExecutor.executeCached; asks the provider for the
 * next page and hands the result, wrapped in LoadMoreResultTask, to CommonApp.postToMainThread.
 */
package com.dalneno.commonlib.paging;

import com.dalneno.commonlib.CommonApp;

import java.util.Map;

class LoadMoreTask implements Runnable{
	final PageLoader loader;
	final Map params;
	
	LoadMoreTask(PageLoader loader,Map params){
		this.loader = loader;
		this.params = params;		
	}
	
	@Override
	public void run() {	
		PageResult result = loader.provider.loadMore(params);
		CommonApp.postToMainThread(new LoadMoreResultTask(this,result));	
	}
}
