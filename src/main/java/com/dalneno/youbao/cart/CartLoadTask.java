/*
 * Background half of the cart price refresh. It fetches goods periods for the given ids off the
 * main thread and hands the response, which may be null or failed, to CartLoadCallback on the main
 * thread.
 */
package com.dalneno.youbao.cart;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.api.FeedApi;

import java.util.List;

class CartLoadTask implements Runnable
{
	final CartManager manager;
	final List idList;
	
    CartLoadTask(CartManager manager, List idList)
    {
    	 this.manager = manager;
    	 this.idList = idList;
    }
    
    @Override
    public void run()
    {
        ApiResponse response = FeedApi.fetchGoodsPeriods(idList, null);
        CommonApp.postToMainThread(new CartLoadCallback(this, response));
    }
    
}
