/*
 * One entry of the recharge grid. amount is the resource value divided by the ratio, label is the
 * raw entry, and selected is toggled by selectItem and deselectItem.
 */
package com.vellano.account.pay;

class RechargeItem {
    public int amount;
    public String label;
    public boolean selected;
    final PaymentActionActivity activity;
    
    public RechargeItem(PaymentActionActivity activity, int amount, String label) {
        this.activity = activity;
        this.amount = amount;
        this.label = label;
    }
}
