/*
 * Maps order status codes 0 to 11 to their display names, held in a SparseArray filled once when
 * the class loads.
 */
package com.dalneno.youbao.push2;

import android.util.SparseArray;

public class OrderStatus
{
    
    private static SparseArray statusNames = new SparseArray();
    
    static
    {
         statusNames.put(0, "未填写收货地址");
         statusNames.put(1, "已填写收货地址，创建订单");
         statusNames.put(2, "待发货");
         statusNames.put(3, "已发货");
         statusNames.put(4, "部分发货");
         statusNames.put(5, "已完成/签收");
         statusNames.put(6, "已经取消");
         statusNames.put(7, "订单已退货");
         statusNames.put(8, "订单异常");
         statusNames.put(9, "审核不通过，订单取消");
         statusNames.put(10, "下单失败");
         statusNames.put(11, "已签收");
    }
    
    /**
     * Codes without an entry, such as 12 or -1, return null.
     */
    public static String getStatusName(int status)
    {
        return (String)statusNames.get(status);
    }
}
