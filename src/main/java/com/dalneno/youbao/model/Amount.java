/*
 * Plain holder for an amount in cents, a currency code and a rate.
 */
package com.dalneno.youbao.model;

public class Amount {

    public long cents;

    public String currencyCode;

    public double rate;

}
