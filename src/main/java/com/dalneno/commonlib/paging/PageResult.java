/*
 * Outcome of one page request: code 0 is success with items holding the page, -2 means a request
 * was already running, and other codes reach onFailure.
 */
package com.dalneno.commonlib.paging;

import java.util.Collection;

public class PageResult{
	public int code ;
	public Collection items;
	
	public PageResult(int code){
		this.code = code;
	}
}
