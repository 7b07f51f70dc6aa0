/*
 * Entry point of paging: checks network availability, tells the view a refresh or load-more has
 * started, then runs RefreshTask or LoadMoreTask through TaskExecutor.executeCached, whose result
 * tasks report back to the same weakly held view.
 */
package com.dalneno.commonlib.paging;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.TaskExecutor;

import java.util.Map;

public class PageLoader {

	WeakPageView pageView;
	PageProvider provider;
	
	public PageLoader(PageView pageView,PageProvider provider){
		if(pageView ==null || provider == null)
			throw new IllegalArgumentException("constuct error by null value");
		this.pageView = new WeakPageView(pageView);
		this.provider = provider;		
	}
	
	public void refresh(Map params){		
		// Without network the view gets onFailure(0) and no task starts; the result tasks never
		// pass 0 to onFailure, so 0 there means offline.
		if(false == DeviceInfo.isNetworkAvailable(CommonApp.getContext())){
			this.pageView.onFailure(0);
			return;
		}
		this.pageView.onRefreshStart();
		TaskExecutor.executeCached(new RefreshTask(this,params));
	}
	
	public void loadMore(Map params){
		if(false == DeviceInfo.isNetworkAvailable(CommonApp.getContext())){
			this.pageView.onFailure(0);
			return;
		}
		this.pageView.onLoadMoreStart();
		TaskExecutor.executeCached(new LoadMoreTask(this,params));
	}
}
