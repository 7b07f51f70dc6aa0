/*
 * Main-thread half of the cart price refresh. A successful response updates the cart through
 * updatePrices, and a null or failed one leaves the cart as it is. CART_LOAD_DATA is broadcast
 * either way so listeners can redraw.
 */
package com.dalneno.youbao.cart;

import android.os.Bundle;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.net.ApiResponse;

class CartLoadCallback implements Runnable
{
	final CartLoadTask task;
	final ApiResponse result;
	
    CartLoadCallback(CartLoadTask task, ApiResponse result)
    {
    	 this.task = task;
    	 this.result = result;
    }
    
    @Override
    public void run()
    {
		if (result != null && result.getStatus().isSuccess())
		{
		    CartManager.updatePrices(result.items, task.manager.goods);
		}
	
		EventCenter.getInstance().notifyListeners("CART_LOAD_DATA", (Bundle)null);
    }
    
}
