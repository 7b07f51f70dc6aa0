/*
 * Holds the in-memory shopping cart as one shared list of CartItem objects. reload fills it from
 * CartStore, and addGoods merges or appends items. refreshPrices sends the period ids to a
 * background CartLoadTask, whose callback calls updatePrices to prune and update this same list.
 * saveToDb writes the list back. Count changes go out as NOTITY_CART_NUM with the size under
 * CART_NUM.
 */
package com.dalneno.youbao.cart;

import android.content.Context;
import android.os.Bundle;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.feed.model.GoodsPeriod;
import com.dalneno.youbao.b.CartStore;
import com.dalneno.youbao.model.CartItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CartManager
{
    private static CartManager instance;
    
    /**
     * Package-private so CartLoadCallback can pass it to updatePrices. getGoods hands out this
     * same live list.
     */
    List goods = new ArrayList();
    
    private CartManager()
    {}
    
    /**
     * Created on the first call and reused afterwards.
     */
    public static CartManager getInstance()
    {
    	 if (instance == null)
         {
      		 instance = new CartManager();
         }
         return instance;
    }
    
    public void reload(Context context)
    {
         // Clearing first makes reload replace the cart rather than add to it. An empty store
         // sends no count event.
         clear();
         goods.addAll(CartStore.getInstance(context).getAllGoods());
         if (goods.size() > 0)
         {
              Bundle bundle = new Bundle();
              bundle.putInt("CART_NUM", goods.size());
              EventCenter.getInstance().notifyListeners("NOTITY_CART_NUM", bundle);
         }
    }
    
    public void refreshPrices(Context context)
    {
        // Without a network connection nothing is fetched and the cart keeps its current counts.
        if (DeviceInfo.isNetworkAvailable(context))
        {
            List list = new ArrayList();

            // A periodId that is not numeric is skipped; the task runs with the other ids.
            Iterator iterator = goods.iterator();

            while (iterator.hasNext())
            {
                CartItem entity = (CartItem)iterator.next();
                try
                {
                    if (entity != null)
                         list.add(Long.parseLong(entity.periodId));
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
            }

            TaskExecutor.executeCached(new CartLoadTask(this, list));
        }
    }
    
    /**
     * Keeps only the cart items whose period is in the fetched list and is not sold out, and
     * copies totalCount and remainCount onto them. A null or empty period list empties the cart.
     */
    public static void updatePrices(List periods, List cartItems)
    {
  
        if (periods == null || periods.size() == 0)
        {
        	cartItems.clear();
        	return;
        }
        Map map = new HashMap();
        GoodsPeriod gp;
        // Keys are the period id turned into text so they match the String periodId on CartItem;
        // for example, period id 123 is stored under "123".
        for (Iterator iterator = periods.iterator(); iterator.hasNext(); map.put("" + gp.periodId, gp))
        {
            gp = (GoodsPeriod)iterator.next();
        }

        Iterator iterator1 = cartItems.iterator();
        do
        {
	        if (!iterator1.hasNext())
	             break;
	
	        CartItem entity = (CartItem)iterator1.next();
	        if (map.containsKey(entity.periodId))
	        {
	        	GoodsPeriod p = (GoodsPeriod)map.get(entity.periodId);
	            // A sold-out period leaves the cart. Otherwise remainCount is total minus sold;
	            // for example, total 100 and sold 40 give 60.
	            if (p.soldCount == p.totalCount)
	                iterator1.remove();
	            else
	            {
	            	entity.totalCount = p.totalCount;
	            	entity.remainCount = p.totalCount - p.soldCount;
	            }
	        }
	        else
	        {
	        	iterator1.remove();
	        }
        }
        while (true);
    }
    
    public CartItem getGoodsAt(int position)
    {
    	 return (CartItem)goods.get(position);
    }
    
    public List getGoods()
    {
    	 return goods;
    }
    
    /**
     * Sums buyCount over the non-null items; for example, items with buyCount 5 and 10 give 15.
     */
    public long getTotalPrice()
    {
        long num = 0;
        for (Iterator iterator = goods.iterator(); iterator.hasNext(); )
        {
            CartItem entity = (CartItem)iterator.next();
            if (entity != null)
                num = entity.buyCount + num; 
        }

        return num;
    }
    
    public int getCount()
    {
    	 return goods.size();
    }
    
    /**
     * Items without a periodId or goodsId are ignored. An item equal to one already held adds its
     * buyCount to the stored entry instead of being added itself. A new item has its minBuyCount
     * clamped before it is appended.
     */
    public void addGoods(CartItem cartItem)
    {
        if (!isValidGoods(cartItem))
             return;

        if (goods.contains(cartItem))
        {
             Iterator iterator = goods.iterator();
             do
             {
                  if (!iterator.hasNext())
                       break;

                  CartItem entity = (CartItem)iterator.next();
                  if (entity.equals(cartItem))
                       entity.buyCount += cartItem.buyCount;
             }
             while (true);
        }
        else
        {
	        if (cartItem.minBuyCount < 1)
	        {
	             cartItem.minBuyCount = 1;
	        }
	        else
	        {
	        	// A minimum above the remaining stock is lowered to it; for example, minBuyCount
	        	// 10 with remainCount 6 becomes 6.
	        	cartItem.minBuyCount = (cartItem.minBuyCount > cartItem.remainCount) ? cartItem.remainCount : cartItem.minBuyCount;
	        }
	        // Until the user changes it, an item counts as its default.
	        if (cartItem.buyCount < 1)
	             cartItem.buyCount = cartItem.getDefaultBetCount();
	        goods.add(cartItem);
        }
        if (goods.size() > 0)
        {
             Bundle bundle = new Bundle();
             bundle.putInt("CART_NUM", goods.size());
             EventCenter.getInstance().notifyListeners("NOTITY_CART_NUM", bundle);
        }
    }
    
    private boolean isValidGoods(CartItem cartItem)
    {
        return (cartItem != null) && (!StringUtil.isEmpty(cartItem.periodId)) && (!StringUtil.isEmpty(cartItem.goodsId));
    }
    
    public void clear()
    {
    	 goods.clear();
    }
    
    /**
     * The store is cleared first so that items removed from memory also disappear from the
     * database.
     */
    public void saveToDb(Context context)
    {
         CartStore.getInstance(context).clearCart();
         for (Iterator iterator = goods.iterator(); iterator.hasNext(); )
         {
              CartItem entity = (CartItem)iterator.next();
              if (entity != null)
                   CartStore.getInstance(context).addGoods(entity);
         }
    }
    
}
