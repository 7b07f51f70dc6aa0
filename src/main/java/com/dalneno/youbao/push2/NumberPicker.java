/*
 * Drives a quantity EditText for one CartItem, keeping the typed value and the item's buyCount
 * within its stock and minimum step. bind must run first: it sets the item and step, fills an
 * empty field with a default and attaches the click, editor-action and text listeners. filterNum
 * clamps the value, writes buyCount, notifies the count listener and posts every registered bundle
 * as an event. increase, decrease, resetToMultiple, refresh and keyboard-hide events all end in
 * it.
 */
package com.dalneno.youbao.push2;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.model.CartItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NumberPicker implements EventListener
{
    EditText editText;
    /**
     * How far one press of increase or decrease moves. It equals minBuyCount unless that exceeds
     * the stock.
     */
    private int step = 1;
    private CartItem goods;
    private OnCountChangedListener listener;
    /**
     * Set from INPUT_METHOD_TOGGLE events. filterNum runs when it turns false.
     */
    boolean active = false;
    private String tag;
    
    /**
     * Maps event names to the bundle sent under each one on every filterNum.
     */
    private Map bundles = new HashMap();
    private NumberInputWatcher textWatcher = new NumberInputWatcher(this);
    private EditorActionListener editorActionListener = new EditorActionListener(this);
    
    public void bind(EditText editText, CartItem goods)
    {
         this.editText = editText;
         setGoods(goods);
         setupView();
         bindEditorAction();
         bindTextWatcher();
    }
    
    public void setupView()
    {
         if (editText != null)
         {
              Editable editable = editText.getText();
              if (editable == null || StringUtil.isEmpty(editable.toString().trim()))
              {
                   editText.setText("" + getDefaultNum());
              }
              editText.setOnClickListener(new ClickFocusListener(this));
         }
    }
    
    /**
     * With step 10 or a total of at least 3000, the default is 10; otherwise it is 5. Either is
     * capped at remainCount; for example, step 1, total 500 and 3 remaining give 3.
     */
    public int getDefaultNum()
    {
	    int defaultNum = 10;
	    if (step == 10 || goods.totalCount >= 3000)
	    {
	        if (goods.remainCount < 10)
	        {
	             defaultNum = goods.remainCount;
	        }
	    }
	    else
	    {
	        defaultNum = (goods.remainCount < 5) ? goods.remainCount : 5;
	    }
	    return defaultNum;
    }
    
    public void registerBundle(String key, Bundle bundle)
    {
         if (!StringUtil.isEmpty(key))
         {
              bundles.put(key, bundle);
         }
    }
    
    /**
     * The id limits toggle events to those whose bundle carries the same id, and a null id accepts
     * all of them. Pair this with unregister to drop the listener.
     */
    public void setIdAndListen(String id)
    {
         tag = id;
         EventCenter.getInstance().addListener("INPUT_METHOD_TOGGLE", this);
    }
    
    public void unregister()
    {
         EventCenter.getInstance().removeListener("INPUT_METHOD_TOGGLE", this);
    }
    
    private void setGoods(CartItem cartItem)
    {
         goods = cartItem;
         if (goods != null)
         {
              // minBuyCount is forced to at least 1 before it becomes the step. If it exceeds the
              // stock, the step falls back to 1 and remainCount is raised to at least 1; for
              // example, a minimum of 10 with 4 left gives step 1.
              goods.minBuyCount = (goods.minBuyCount > 0) ? goods.minBuyCount : 1;
              step = goods.minBuyCount;
              if (step > goods.remainCount)
              {
                   Log.e("NumPickerUtil", "setCartGoods: 最小值大于最大值！");
                   step = 1;
                   goods.remainCount = (goods.remainCount >= 1) ? goods.remainCount : 1;
              }
         }
         else
         {
              step = 1;
         }
    }
    
    private void bindEditorAction()
    {
         if (editText != null)
         {
              editText.setOnEditorActionListener(editorActionListener);
         }
    }
    
    private void bindTextWatcher()
    {
         if (editText != null)
         {
              editText.addTextChangedListener(textWatcher);
         }
    }
    
    public void increase()
    {
         if (this.editText != null && goods != null)
         {
              try
              {
                   // Normalises the text first, so that buyCount matches it before the step is
                   // added.
                   filterNum();
                   if (Integer.valueOf(editText.getText().toString()).intValue() >= goods.remainCount)
                   {
                        // At the cap, the text is rewritten only if buyCount differs from
                        // remainCount.
                        if (goods.remainCount != goods.buyCount)
                             editText.setText("" + goods.remainCount);
                   }
                   else
                   {
                        editText.setText("" + (goods.buyCount + step));
                   }
                   filterNum();
              }
              catch (Exception e)
              {
                   e.printStackTrace();
              }
         }
    }
    
    public void decrease()
    {
         if (editText != null && goods != null)
         {
              try
              {
                   filterNum();
                   // At or below one step, the value snaps to step, mirroring increase.
                   if (Integer.valueOf(editText.getText().toString()).intValue() <= step)
                   {
                        if (goods.buyCount != step)
                             editText.setText("" + step);
                   }
                   else
                   {
                        editText.setText("" + (goods.buyCount - step));
                   }
                   filterNum();
              }
              catch (Exception e)
              {
                   e.printStackTrace();
              }
         }
    }
    
    /**
     * Sets the largest multiple of step that fits the stock; for example, remainCount 37 and step
     * 10 give 30.
     */
    public void resetToMultiple()
    {
         if (editText != null && goods != null)
         {
              editText.setText("" + (goods.remainCount / step * step));
              filterNum();
         }
    }
    
    final void filterNum()
    {
	     if (editText != null && goods != null)
	     {
	     LogUtil.debug("NumPickerUtil", "filterNum: ");
	
	     CharSequence text = editText.getText();
	
	     try
	     {
	          int num = 0;
	          boolean modify = false;
	          // Empty text becomes the default. The value is then clamped to the range from step
	          // to remainCount.
	          if (text == null || "".equals(text.toString().trim()))
	          {
	               num = getDefaultNum();
	               modify = true;
	          }
	          else
	          {
	               num = Integer.parseInt(text.toString());
	          }
	          if (num < step)
	          {
	               modify = true;
	               num = step;
	          }
	          else if (num > goods.remainCount)
	          {
	               modify = true;
	               num = goods.remainCount;
	          }
	
	          // When the stock exceeds the minimum, the value is rounded down to a multiple of it;
	          // for example, 57 with a minimum of 10 becomes 50.
	          if (goods.remainCount > goods.minBuyCount && num % goods.minBuyCount != 0)
	          {
	               modify = true;
	               num = num / goods.minBuyCount * goods.minBuyCount;
	          }
	          goods.buyCount = num;
	          // The text is rewritten only when it changed, since setText fires the attached text
	          // watcher again.
	          if (modify)
	               this.editText.setText("" + num);
	          
	          if (listener != null)
	              listener.onCountChanged(num);
	          
	          if (bundles.size() >= 1)
	          {
	               for (Iterator iterator = bundles.entrySet().iterator(); iterator.hasNext();)
	               {
	                    Map.Entry entry = (Map.Entry)iterator.next();
	                    EventCenter.getInstance().notifyListeners((String)entry.getKey(), (Bundle)entry.getValue());
	               }
	          }
	     }
	     catch (NumberFormatException e)
	     {
	          // Non-numeric text leaves both buyCount and the text as they were.
	          e.printStackTrace();
	     }
     }
    }
    
    public void refresh()
    {
    	filterNum();
    }
    
    private void onToggle(Bundle bundle)
    {
         if (editText != null && bundle != null && (tag == null || tag.equals(bundle.getString("id"))))
         {
              active = bundle.getBoolean("active");
              // Hiding the keyboard commits the typed value through filterNum.
              if (!active)
                   filterNum();
         }
    }
    
    @Override
    public void onEvent(String broadcastType, Bundle bundle)
    {
         if ("INPUT_METHOD_TOGGLE".equals(broadcastType))
              onToggle(bundle);
    }
    
}
