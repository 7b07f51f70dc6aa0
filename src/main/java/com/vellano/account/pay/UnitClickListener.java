/*
 * Click handler for a recharge amount row: it logs an analytics event, clears any typed custom
 * amount, then deselects the previous item and selects this one.
 */
package com.vellano.account.pay;

import android.view.View;

import com.dalneno.commonlib.analytics.Analytics;

class UnitClickListener implements View.OnClickListener {

    final PaymentUnitAdapter adapter;
    final RechargeItem item;

    UnitClickListener(PaymentUnitAdapter adapter, RechargeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent(adapter.activity, 10000103, "");
        adapter.activity.amountInput.setText("");
        // Deselecting first leaves exactly one item selected once selectItem runs.
        adapter.activity.deselectItem();
        adapter.activity.selectItem(item);
    }
}
