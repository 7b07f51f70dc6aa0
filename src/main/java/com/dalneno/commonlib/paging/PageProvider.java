/*
 * Base class for a page source: refresh and loadMore wrap the subclass's doRefresh and doLoadMore
 * with a shared busy flag, so a call made while another is running returns code -2 at once instead
 * of loading in parallel.
 */
package com.dalneno.commonlib.paging;

import java.util.Map;

public abstract class PageProvider {	
	protected int pageSize = 10;
	protected boolean endReached = false;
	protected volatile boolean loading = false;
	
	PageResult refresh(Map params){
		synchronized(this){
			if(loading){
				return createResult(-2);
			}
			loading = true;
		}
		PageResult result = null;
		try{
			// An exception from the subclass leaves result null, which the result tasks report as
			// an unknown error.
			result = doRefresh(params);
		}catch(Exception e){
			e.printStackTrace();
		}
		loading = false;
		return result;		
	}
	
	
	PageResult loadMore(Map params){
		synchronized(this){
			if(loading){
				return createResult(-2);
			}
			// Once a subclass sets endReached, loadMore returns code 0 with null items, which
			// LoadMoreResultTask reports as the end of the list.
			if(endReached){
				return createResult(0);
			}
			loading = true;
		}
		
		PageResult result = null;
		
		try{
			result = doLoadMore(params);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		loading = false;
		return result;		
	}
    
	private static PageResult createResult(int code){
		PageResult result = new PageResult(code);
		return result;
	} 
	
	protected abstract PageResult doRefresh(Map params);
	
	protected abstract PageResult doLoadMore(Map params);
}
