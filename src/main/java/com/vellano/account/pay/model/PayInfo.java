/*
 * Mutable holder for a pay type, order serial and code, plus flags for checked and enabled that
 * start as false and true.
 */
package com.vellano.account.pay.model;

public class PayInfo {
	public int type;
	public String orderSerial;
	public int code;
	public boolean checked = false;
	public boolean enabled = true;
	public PayInfo(int tp,String os,int c) {
		this.type = tp;
		this.orderSerial = os;
		this.code = c;
	}
}
