/*
 * Started by PageLoader.refresh through TaskExecutor.executeCached; asks the provider for the
 * first page and hands the result, wrapped in RefreshResultTask, to CommonApp.postToMainThread.
 */
package com.dalneno.commonlib.paging;

import com.dalneno.commonlib.CommonApp;

import java.util.Map;

class RefreshTask implements Runnable{
	final PageLoader loader;
	final Map params;
	
	RefreshTask(PageLoader loader,Map params){
		this.loader = loader;
		this.params = params;		
	}
	
	@Override
	public void run() {	
		PageResult result = loader.provider.refresh(params);
		CommonApp.postToMainThread(new RefreshResultTask(this,result));		
	}
}
