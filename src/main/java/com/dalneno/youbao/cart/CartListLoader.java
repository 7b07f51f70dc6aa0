/*
 * Supplies pages of feed items to the paging framework by asking the order API for a 1-based page
 * counter. The counter moves forward only after a successful response. Load-more marks the end
 * when a successful page comes back empty.
 */
package com.dalneno.youbao.cart;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.commonlib.paging.PageProvider;
import com.dalneno.commonlib.paging.PageResult;
import com.dalneno.youbao.net.GoodsOrderApi;

import java.util.Map;

public class CartListLoader extends PageProvider
{
	/**
	 * Next page to request. It starts at 1 and stays put after a failure, so the same page is
	 * asked for again.
	 */
	private int page = 1;
	
	@Override
	protected PageResult doRefresh(Map par)
	{
		ApiResponse response = GoodsOrderApi.loadPagedFeedItems(page, pageSize, par);
		PageResult result = null;
		if (response.getStatus().isSuccess())
		{
			page++;
			result = new PageResult(0);
			result.items = response.items;
		}
		else
		{
			result = new PageResult(response.getStatus().getResultCode());
		}
		return result;
	}
	
	@Override
	protected PageResult doLoadMore(Map par)
	{
		ApiResponse response = GoodsOrderApi.loadPagedFeedItems(page, pageSize, par);
		PageResult result = null;
		if (response.getStatus().isSuccess())
		{
			if (response.items != null && response.items.size() != 0)
			{
				page++;
				result = new PageResult(0);
				result.items = response.items;
			}
			else
			{
				// An empty success only sets endReached and returns result code 0 with no items,
				// so page does not advance past the end.
				endReached = true;
				result = new PageResult(0);
			}
		}
		else
		{
			result = new PageResult(response.getStatus().getResultCode());
		}
		return result;
	}
	
}
