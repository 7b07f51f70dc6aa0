/*
 * PageLoader subclass that adds nothing; it only passes a PageView and a PageProvider to the
 * parent constructor.
 */
package com.dalneno.youbao.request;

import com.dalneno.commonlib.paging.PageLoader;
import com.dalneno.commonlib.paging.PageProvider;
import com.dalneno.commonlib.paging.PageView;

public class RequestTask extends PageLoader
{
	public RequestTask(PageView pageView, PageProvider provider)
	{
		super(pageView, provider);
	}
}
