/*
 * Click handler for a payment method row: it clears the current choice, then selects the PayInfo
 * held in the row's holder tag, and logs an analytics event when the listener's own way is of type
 * 1 or 2.
 */
package com.vellano.account.pay;

import android.view.View;

import com.vellano.account.pay.model.PayInfo;
import com.dalneno.commonlib.analytics.Analytics;

class PaymentWayClickListener implements View.OnClickListener {

    final PaymentWayAdapter adapter;
    final PayInfo way;

    PaymentWayClickListener(PaymentWayAdapter adapter, PayInfo way) {
        this.adapter = adapter;
        this.way = way;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Clicks on views without a PaymentWayViewHolder tag are ignored entirely, including the
        // analytics event.
        if (tag instanceof PaymentWayViewHolder) {
            PaymentWayViewHolder holder = (PaymentWayViewHolder) tag;
            // Deselecting before selecting leaves only the clicked method checked.
            adapter.activity.deselectMethod();
            adapter.activity.selectMethod(holder.way);
            if (way != null) {
                // Types other than 1 and 2, or a null way, log nothing.
                if (way.type == 2) {
                    Analytics.onEvent(adapter.activity, 10000103, "");
                } else if (way.type == 1) {
                    Analytics.onEvent(adapter.activity, 10000103, "");
                }
            }
        }
    }
}
