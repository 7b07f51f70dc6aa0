/*
 * Click handler for one payment option row: it re-enables the activity's options, selects this
 * option, and logs an analytics event for some option types.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import com.vellano.account.pay.model.PayInfo;
import com.dalneno.commonlib.analytics.Analytics;

class OrderConfirmItemClickListener implements View.OnClickListener {

    final OrderConfirmAdapter2 adapter;
    final PayInfo item;

    OrderConfirmItemClickListener(final OrderConfirmAdapter2 adapter, final PayInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        adapter.activity.setOptionsEnabled(true);
        adapter.activity.selectPayOption(item);
        // Types 1 and 2 log the same event id; any other type, or a null item, logs nothing.
        if (item != null) {
            switch (item.type) {
                case 1:
                    Analytics.logEvent(adapter.activity, 10000212, "");
                    break;
                case 2:
                    Analytics.logEvent(adapter.activity, 10000212, "");
                    break;
            }
        }
    }

}
