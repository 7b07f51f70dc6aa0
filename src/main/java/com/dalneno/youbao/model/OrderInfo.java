package com.dalneno.youbao.model;

/**
 * A submitted order: its batch number (the order id) and the order sign the payment needs.
 * PayInfo is the same thing as the payment screens see it.
 */
public class OrderInfo {

    public String batchNo;
    public String orderSign;

    public String getOrderId() { return batchNo; }

    public String getExtraInfo() { return orderSign; }
}
